/*
 * Handles the buy button. When the activity's checkIsSelect returns true, it opens
 * BrushOrderConfirmActivity with a one-seller, one-item cart built from goodDetail, the chosen
 * count, price and spec name. It also passes the share user, the delivery type and the selected
 * delivery's name and cost. When the check returns false, nothing happens.
 */
package com.jalvafen.activity

import com.jalvafen.data.entity.ShoppingCart
import com.jalvafen.data.entity.ShoppingCartChild
import org.jetbrains.anko.startActivity

internal class BuyAction(
        private val provider: BottomSheetLayerFactory) : () -> Unit {
    override fun invoke() {
        with(provider.activity){
           // The extras below dereference goodDetail and goodDelivery with !!, so both must be
           // non-null once this check passes, or a NullPointerException is thrown.
           if(checkIsSelect()){
               // type 2 and the ids under goods_type_id travel alongside the cart; good_xdb is
               // sent as a String and deliveryCost as a Float.
               startActivity<BrushOrderConfirmActivity>(
                       "type" to 2,
                       "goods_type_id" to ids,
                       "data" to mutableListOf(ShoppingCart(
                               goodDetail!!.seller_id,
                               goodDetail!!.seller_name,
                               true,
                               mutableListOf(ShoppingCartChild(
                                       "",
                                       goodDetail!!.goods_id,
                                       goodDetail!!.goods_name,
                                       goodDetail!!.image,
                                       count,
                                       good_price,
                                       "$good_xdb",
                                       goodDetail!!.goods_jf,
                                       getSpecName(),
                                       true,
                                       goodDetail!!.is_online
                               )),
                               "",
                               "",
                               0
                       )),
                       "share_user_id" to share_user_id,
                       "deliveryType" to deliveryType,
                       "deliveryName" to goodDelivery!!.name,
                       "deliveryCost" to goodDelivery!!.cost.toFloat()
               )
           }
        }

    }
}
