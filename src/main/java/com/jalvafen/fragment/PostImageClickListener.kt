/*
 * Starts ImageShowActivity when a grid image is tapped, passing the list as "urls" and the tapped
 * index as "count". It reads the Ref box at click time, so it uses whatever list the box holds
 * then.
 */
package com.jalvafen.fragment

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalvafen.ui.activity.ImageShowActivity

import kotlin.jvm.internal.Ref

import org.jetbrains.anko.support.v4.startActivity

internal class PostImageClickListener(
	private val postAdapter: DiaryAdapter,
	private val imgList: Ref.ObjectRef<List<String>?>
) : BaseQuickAdapter.OnItemClickListener {
	override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, i: Int) {
		postAdapter.fragment.startActivity<ImageShowActivity>(
			"urls" to imgList.element,
			"count" to i
		)
	}
}
