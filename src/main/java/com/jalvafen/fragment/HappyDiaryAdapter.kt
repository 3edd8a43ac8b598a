/*
 * Binds each diary post in a list: author avatar and name, text, counters, follow, like and
 * collect states, an optional goods card and a nested image grid. Tapping follow calls guanZhu on
 * the fragment's presenter and stores the row in fragment.selectIndex. Clicks on the comment,
 * like, collect and goods views are only registered through addOnClickListener, so the outer
 * list's child-click listener handles them. Tapping an image opens ImageShowActivity with every
 * URL and the tapped index.
 */
package com.jalvafen.fragment

import android.annotation.SuppressLint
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
import com.jalvafen.common.loadImage
import com.jalvafen.data.entity.HappyDiary
import com.jalvafen.itemDiv.ImgDividerMoreItem
import com.jalvafen.ui.activity.ImageShowActivity
import com.jalvafen.widgets.CircleImageView
import org.jetbrains.anko.support.v4.startActivity

class HappyDiaryAdapter(
    val fragment: HappyFragment,
    val imgDividerMoreItem: ImgDividerMoreItem,
    layoutResId: Int,
    data: List<HappyDiary>?
) : BaseQuickAdapter<HappyDiary, BaseViewHolder>(layoutResId, data) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder?, item: HappyDiary?) {
        val ivUserImg = helper!!.getView<CircleImageView>(R.id.mIvHead)
        ivUserImg.loadImage(item!!.head_pic)
        val tvGuanzhu = helper.getView<TextView>(R.id.tv_guanzhu)
        helper!!.setText(R.id.tv_username, item.nickname)
            .setText(R.id.tv_content, item.content)
            .setText(R.id.tv_pl, item.comment_num.toString())
            .setText(R.id.tv_dz, item.like_num.toString())
            .setText(R.id.tv_fx, item.share_num.toString())
            .setText(R.id.tv_sc, item.collect_num.toString())
            .setText(R.id.tv_time, item.add_date)

        // is_follow of 0 means not followed; any other value shows the followed label and sets the
        // selected state that styles the view.
        if (item.is_follow == 0) {
            tvGuanzhu.text = "关注"
            tvGuanzhu.isSelected = false
        } else {
            tvGuanzhu.text = "已关注"
            tvGuanzhu.isSelected = true
        }

        val tv_dz = helper.getView<TextView>(R.id.tv_dz)
        tv_dz.isSelected = item.is_like == 1

        val tv_sc = helper.getView<TextView>(R.id.tv_sc)
        tv_sc.isSelected = item.is_collect == 1

        // Only type 2 posts have a goods card; the else branch hides it, because a recycled row
        // may still show one from an earlier type 2 item.
        if (item.type == 2) {
            val clGoods = helper.getView<ConstraintLayout>(R.id.clGoods)
            clGoods.visibility = View.VISIBLE
            val goodsImg = helper.getView<SimpleDraweeView>(R.id.goodsImg)
            goodsImg.loadImage(item.goods_image)

            helper.setText(R.id.tvGoodsName, item.goods_name)
                .setText(R.id.tvGoodsPrice, "￥" + item.sale_price)
            helper.addOnClickListener(R.id.clGoods)
        } else {
            val clGoods = helper.getView<ConstraintLayout>(R.id.clGoods)
            clGoods.visibility = View.GONE
        }


        tvGuanzhu.onClick {
            fragment.mPresenter.guanZhu(item.user_id.toString())
            // helper.position is read when the view is tapped, so the stored index is the row's
            // position at that moment.
            fragment.selectIndex = helper.position
        }
        val imgList = item.image
        helper.addOnClickListener(R.id.tv_pl)
            .addOnClickListener(R.id.tv_dz)
            .addOnClickListener(R.id.tv_sc)
        val imgAdapter = object :
            BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_xide_article_img, imgList) {
            override fun convert(helper: BaseViewHolder?, img: String?) {
                val ivImg = helper!!.getView<SimpleDraweeView>(R.id.iv_img)
                ivImg.loadImage(img!!)

            }
        }
        val rvImg = helper.getView<RecyclerView>(R.id.rv_img)
        // imgList must be non-null here. One image is laid out in one column and several in three;
        // with no images the previous layout manager stays.
        if (imgList!!.size == 1) {
            rvImg.layoutManager = StaggeredGridLayoutManager(1, 1);
        } else if (imgList!!.size > 1) {
            rvImg.layoutManager = StaggeredGridLayoutManager(3, 1);
        }
        // The shared divider is removed before it is added, so a recycled inner list never holds
        // it twice.
        rvImg!!.removeItemDecoration(imgDividerMoreItem)
        rvImg!!.addItemDecoration(imgDividerMoreItem)
        rvImg!!.adapter = imgAdapter
        // urls carries the whole image list and count carries the tapped index within it.
        imgAdapter.setOnItemClickListener { _, _, position ->
            fragment.startActivity<ImageShowActivity>("urls" to imgList, "count" to position)
        }
    }
}
