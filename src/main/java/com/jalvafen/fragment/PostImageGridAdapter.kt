/*
 * Binds each image URL string in the data list to one iv_img cell through the loadImage extension.
 */
package com.jalvafen.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.jalvafen.R

import kotlin.jvm.internal.Ref

class PostImageGridAdapter(
	private val imgList: Ref.ObjectRef<List<String>?>,
	layoutResId: Int,
	data: List<String>?
) :
	BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

	override fun convert(helper: BaseViewHolder?, item: String?) {

		// item!! requires non-null entries; a null URL in the data list throws here.
		helper!!.getView<SimpleDraweeView>(R.id.iv_img).loadImage(item!!)
	}
}
