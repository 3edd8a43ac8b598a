/*
 * Shows a two-column grid of goods cards that the caller fills through setData once the view
 * exists. onCreateView inflates the layout. setData then builds an adapter over the given list.
 * Each card binds the goods name, sale price, struck-through original price, buyer count and
 * image. Tapping a card opens ProductDetailActivity with that item's goods_id.
 */
package com.jalvafen.fragment

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.jalvafen.R
import com.jalvafen.activity.ProductDetailActivity
import com.jalvafen.data.entity.ListGood
import com.jalvafen.itemDiv.MallRecommendDividerItem
import kotlinx.android.synthetic.main.fragment_goods.*
import org.jetbrains.anko.support.v4.startActivity

class GoodsFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_goods, container, false)
    }

    fun setData(list: List<ListGood>){
        // mRecycler comes from the inflated layout, so a call made before onCreateView has run has
        // nothing to fill and the list is dropped.
        if(mRecycler==null){
            return
        }

        // Each call creates a new adapter and replaces the previous one, so the grid shows only
        // the latest list.
        var adapter =
            object : BaseQuickAdapter<ListGood, BaseViewHolder>(
                R.layout.layout_mall_recommend_item,
                list
            ) {
                override fun convert(helper: BaseViewHolder, item: ListGood) {
                    helper
                        .setText(R.id.tvProgress, item.goods_name)
                        .setText(R.id.tvPriceRight, "¥" + item.sale_price)
                        .setText(R.id.mTvMoney, "¥"+item.goods_price)
                        .setText(R.id.mTvBuyNum, "${item.sale_num}人已购")
                        .getView<SimpleDraweeView>(R.id.mIvMenu)
                        .loadImage(item.image)
                    // original price is shown struck through
                    helper.getView<TextView>(R.id.mTvMoney)
                        .paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                }
            }
        mRecycler.adapter=adapter
        val context: Context = activity
        mRecycler.layoutManager= GridLayoutManager(context, 2)
        // The divider is added once per list view, so repeated calls keep the same spacing.
        if (mRecycler.itemDecorationCount == 0) mRecycler.addItemDecoration(MallRecommendDividerItem(context))
        // position indexes the same list the adapter was built on, so a tapped card maps to its
        // own goods_id, sent under the key id.
        adapter!!.setOnItemClickListener { _, _, position ->
            startActivity<ProductDetailActivity>("id" to list[position].goods_id)
        }

    }

}
