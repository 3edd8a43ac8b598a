/*
 * Binds HappyDiary posts: author, text, counters, follow, like and collect states, an optional
 * goods card and a nested image grid. For each row it builds a DiaryImageGridAdapter and a
 * DiaryImageClickListener that share one Ref box holding the post's image list. A tapped thumbnail
 * opens ImageShowActivity with the whole list and the tapped index. Follow taps go through
 * GuanZhuAction to the fragment's presenter. Delete, like, collect and goods taps are registered
 * as child-view clicks of this adapter.
 */
package com.jalvafen.fragment

import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.onClick
import com.jalvafen.R
import com.jalvafen.common.convertNickName
import com.jalvafen.common.loadImage
import com.jalvafen.data.entity.HappyDiary
import com.jalvafen.itemDiv.ImgDividerMoreItem
import com.jalvafen.widgets.CircleImageView

import kotlin.jvm.internal.Ref

class DiaryAdapter(
	val fragment: IndexFragment,
	private val imgDividerMoreItem: ImgDividerMoreItem,
	layoutResId: Int,
	data: List<HappyDiary>?
) : BaseQuickAdapter<HappyDiary, BaseViewHolder>(layoutResId, data) {

	override fun convert(helper: BaseViewHolder?, item: HappyDiary?) {
		helper!!.getView<CircleImageView>(R.id.mIvHead).loadImage(item!!.head_pic)
		val sb = helper.getView<TextView>(R.id.tv_sb)
		helper.setText(R.id.tv_name, item.nickname.convertNickName()).setText(R.id.tv_content, item.content)
			.setText(R.id.tv_pl, "${item.comment_num}").setText(R.id.tv_dz, "${item.like_num}")
			.setText(R.id.tv_fx, "${item.share_num}").setText(R.id.tv_sc, "${item.collect_num}")
			.setText(R.id.tv_time, item.add_date)

		// An is_follow of 0 shows the first label unselected; any other value shows the second
		// label and a selected state.
		if (item.is_follow == 0) {
			sb.text = "关注"
			sb.isSelected = false
		} else {
			sb.text = "已关注"
			sb.isSelected = true
		}
		// Only the exact value 1 selects the like and collect views.
		helper.getView<TextView>(R.id.tv_dz).isSelected = item.is_like == 1
		helper.getView<TextView>(R.id.tv_sc).isSelected = item.is_collect == 1
		// Only type 2 shows the goods card and makes it clickable; the else branch hides it so
		// recycled views don't keep it.
		if (item.type == 2) {
			helper.getView<ConstraintLayout>(R.id.clGoods).visibility = View.VISIBLE
			helper.getView<SimpleDraweeView>(R.id.goodsImg).loadImage(item.goods_image)
			helper.setText(R.id.tvGoodsTitle, item.goods_name)
				.setText(R.id.tvGoodsPrice, "￥" + item.sale_price)
			helper.addOnClickListener(R.id.clGoods)
		}else{
			helper.getView<ConstraintLayout>(R.id.clGoods).visibility = View.GONE
		}
		sb.onClick(
			GuanZhuAction(
				this,
				item,
				helper
			) as () -> Unit
		)
		val imgList = Ref.ObjectRef<List<String>?>()
		imgList.element = item.image

		helper.addOnClickListener(R.id.iv_delete).addOnClickListener(R.id.tv_dz).addOnClickListener(R.id.tv_sc)
		val diaryImgAdapter = DiaryImageGridAdapter(imgList, R.layout.item_xide_article_img, imgList.element)
		val rvImgList = helper.getView<RecyclerView>(R.id.rv_img)
		// One image gets a single column and two or more get three; an empty list sets no layout
		// manager.
		if (imgList.element!!.size == 1) {
			rvImgList.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
		} else if (imgList.element!!.size > 1) {
			rvImgList.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
		}
		// Removing the decoration before adding it stops it from stacking on a recycled
		// RecyclerView at each rebind.
		rvImgList.removeItemDecoration(imgDividerMoreItem)
		rvImgList.addItemDecoration(imgDividerMoreItem)
		rvImgList.adapter = diaryImgAdapter
		diaryImgAdapter.onItemClickListener =
			DiaryImageClickListener(this, imgList)
	}
}
