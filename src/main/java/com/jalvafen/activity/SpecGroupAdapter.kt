/*
 * Adapter for spec groups: each row shows a group title and a four-column grid of its options.
 * Tapping an option makes it the group's only selection and asks the activity to look up the price
 * for that spec.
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

class SpecGroupAdapter(val outer: BottomSheetContent, layoutId: Int, list: MutableList<GoodSpec>)
    : BaseQuickAdapter<GoodSpec, BaseViewHolder>(layoutId, list) {
    override fun convert(helper: BaseViewHolder, item: GoodSpec) {
        val view = helper.setText(R.id.mTvTitle, item.name).getView<RecyclerView>(R.id.mRecyclerChild)
        view.adapter = object : BaseQuickAdapter<SpecChild, BaseViewHolder>(R.layout.layout_product_spec_item, item.child) {
            override fun convert(helper: BaseViewHolder, item: SpecChild) {
                // The option's select flag drives the view's selected state.
                helper.setText(R.id.mTvTitle, item.item).getView<TextView>(R.id.mTvTitle).isSelected = item.select
            }

        }
        view.layoutManager = GridLayoutManager(outer.activity, 4)
        // Rows are recycled, so the divider is added only once per RecyclerView.
        if (view.itemDecorationCount == 0) view.addItemDecoration(ProductSpecDividerItem(outer.activity))
        val adapter = view.adapter as BaseQuickAdapter<*, *>
        // Only the clicked position stays selected; for example, tapping index 2 of four options
        // clears indices 0, 1 and 3.
        adapter.setOnItemClickListener { _, _, position ->
            item.child.forEachIndexed { index, specChild -> specChild.select = index == position }
            adapter.notifyDataSetChanged()
            outer.activity.getProductPriceBySpec()
        }
    }
}
