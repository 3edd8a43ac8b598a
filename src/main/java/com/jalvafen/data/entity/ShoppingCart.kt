/*
 * One seller's cart group with its selection flag and totals; Serializable, as are its
 * ShoppingCartChild items.
 */
package com.jalvafen.data.entity

import java.io.Serializable

data class ShoppingCart(

        var seller_id: String,
        var seller_name: String,
        var select: Boolean,
        var goods_list: List<ShoppingCartChild>,

        var totalMoney: String,
        var totalCoin: String,
        var totalCount: Int
) : Serializable
