/*
 * Binds Article rows for IndexFragment: first image, title, description, publish date and read
 * count. Only the row at holder position 3 shows tvMore, and tapping it opens InformationActivity
 * through OpenInformationAction.
 */
package com.jalvafen.fragment

import android.support.constraint.ConstraintLayout
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.onClick
import com.jalvafen.R
import com.jalvafen.data.entity.Article

class ArticleAdapter(val fragment: IndexFragment, layoutResId: Int, data: List<Article>?) :
	BaseQuickAdapter<Article, BaseViewHolder>(layoutResId, data) {
	override fun convert(helper: BaseViewHolder?, item: Article?) {

		// Both branches set tvMore because holders are recycled; otherwise a reused holder could
		// keep the visible link.
		if (helper!!.position == 3) {
			helper.getView<TextView>(R.id.tvMore).visibility = View.VISIBLE
			helper.getView<ConstraintLayout>(R.id.clView).visibility = View.VISIBLE
			helper.getView<TextView>(R.id.tvMore).onClick(OpenInformationAction(this) as () -> Unit)
		} else {
			helper.getView<TextView>(R.id.tvMore).visibility = View.GONE
			helper.getView<ConstraintLayout>(R.id.clView).visibility = View.VISIBLE
		}


		// Checking the size first keeps image[0] from throwing on an empty list.
		if (item!!.image.size > 0) {
			helper.getView<SimpleDraweeView>(R.id.iv_img_r).loadImage(item.image[0])
		}
		helper.setText(R.id.tv_title, item.title).setText(R.id.tv_desc_r, item.description)
			.setText(R.id.tv_time_r, item.publish_date).setText(R.id.tv_read, "${item.read_num}")
	}
}
