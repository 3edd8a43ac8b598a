/*
 * Checkout action that, when checkIsSelect() passes, wraps the current goods as a one-seller,
 * one-item cart and opens OrderConfirmActivity; the sheet is dismissed either way.
 */
package com.jalvafen.activity

import org.jetbrains.anko.startActivity

import per.goweii.anylayer.AnyLayer

import com.jalvafen.data.entity.ShoppingCart
import com.jalvafen.data.entity.ShoppingCartChild

class CheckoutAction(val outer: BottomSheetContent, val mSheetLayer: AnyLayer) : () -> Unit {
    override fun invoke() {
        if (outer.activity.checkIsSelect()) {
            with(outer.activity) {
                // goodDetail must be non-null here or the !! throws; the single child carries
                // count, good_price and the spec name, and is marked selected.
                val shopCart = ShoppingCart(goodDetail!!.seller_id,
                        goodDetail!!.seller_name, true,
                        mutableListOf(ShoppingCartChild("", goodDetail!!.goods_id,
                                goodDetail!!.goods_name, goodDetail!!.image, count,
                                good_price, good_xdb.toString(), goodDetail!!.goods_jf, getSpecName(),
                                true, goodDetail!!.is_online)), "", "", 0)
                // Passes type 2 with the spec ids, share user and delivery choice; goodDelivery
                // must also be non-null.
                startActivity<OrderConfirmActivity>("type" to 2,
                        "goods_type_id" to ids, "data" to mutableListOf(shopCart), "share_user_id" to share_user_id,
                        "deliveryType" to deliveryType,
                        "deliveryName" to goodDelivery!!.name,
                        "deliveryCost" to goodDelivery!!.cost.toFloat())
            }
        }
        mSheetLayer.dismiss()
    }
}
