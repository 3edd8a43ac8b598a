package com.jalvafen.activity

import android.support.v7.widget.RecyclerView
import android.view.View
import com.prinoza.baselibrary.ext.onClick
import com.jalvafen.R
import com.jalvafen.widgets.AmountView
import per.goweii.anylayer.AnyLayer

/**
 * Fills and wires the product's buy sheet (layout_product_sel_item) when the sheet is bound: the
 * spec groups, the amount picker bounded by the stock, the three delivery rows (1 hospital pickup,
 * 2 normal, 3 SF express), add-to-cart and buy. The handlers reach the screen through activity.
 */
class BottomSheetContent(val activity: ProductDetailActivity) : AnyLayer.IDataBinder {

    override fun bind(layer: AnyLayer) {
        activity.adapter = SpecGroupAdapter(this, R.layout.layout_product_spec, activity.list)
        layer.getView<RecyclerView>(R.id.mRecyclerSpec)?.adapter = activity.adapter
        layer.getView<AmountView>(R.id.mAmount)?.let {
            it.goods_storage = activity.goodDetail!!.inventory.toInt()
            it.setOnAmountChangeListener(SpecAmountChangeListener(this))
        }
        layer.getView<View>(R.id.mLytHospital)?.onClick(SetDeliveryTypeOne(this))
        layer.getView<View>(R.id.mLytNormal)?.onClick(SetDeliveryTypeTwo(this))
        layer.getView<View>(R.id.mLytShunfeng)?.onClick(SetDeliveryTypeThree(this))
        layer.getView<View>(R.id.mTvAddToCart)?.onClick(AddToCartAction(this))
        layer.getView<View>(R.id.tvBuy)?.onClick(CheckoutAction(this, layer))
        activity.updateView()
    }
}
