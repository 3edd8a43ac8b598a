/*
 * Lists the product's spec groups in the buy sheet, each row showing the group name above a
 * four-column grid of its options. Tapping an option makes it the only selected child in its
 * group, redraws that grid and asks the activity to recompute the price through
 * getProductPriceBySpec. Selection lives in the SpecChild objects' select flags, so it survives
 * rebinding and recycling.
 */
package com.jalvafen.activity

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalvafen.R
import com.jalvafen.data.entity.GoodSpec
import com.jalvafen.data.entity.SpecChild
import com.jalvafen.itemDiv.ProductSpecDividerItem

internal class SpecAdapter(private val provider: BottomSheetLayerFactory,
                           layoutId: Int,
                           list: MutableList<GoodSpec>) : BaseQuickAdapter<GoodSpec, BaseViewHolder>(layoutId, list) {


    override fun convert(helper: BaseViewHolder, item: GoodSpec) {
        helper.setText(R.id.mTvTitle,item.name).getView<RecyclerView>(R.id.mRecyclerChild).also {view->
            view.adapter = object:BaseQuickAdapter<SpecChild,BaseViewHolder>(R.layout.layout_product_spec_item,item.child){
                override fun convert(helper: BaseViewHolder, item: SpecChild) {
                    helper.setText(R.id.mTvTitle,item.item).getView<TextView>(R.id.mTvTitle).also {
                        // Mirrors the child's select flag onto the TextView's selected state.
                        it.isSelected = item.select
                    }
                }

            }
            view.layoutManager = GridLayoutManager(provider.activity,4)
            // Recycled rows keep their decorations, so the divider is added only once per
            // RecyclerView; without the check, dividers would pile up on each rebind.
            if (view.itemDecorationCount == 0) view.addItemDecoration(ProductSpecDividerItem(provider.activity))
            (view.adapter as BaseQuickAdapter<*,*>).setOnItemClickListener { adapter,_,position ->
                item.child.forEachIndexed { index, specChild ->
                    specChild.select = index == position
                }
                // The loop above leaves exactly one selected child; for example, tapping position
                // 2 of four sets only index 2 to true. The whole grid is then redrawn so the old
                // highlight clears.
                adapter.notifyDataSetChanged()
                // The price is refreshed after the flags change, so it reads the new selection.
                provider.activity.getProductPriceBySpec()
            }
        }

    }
}
