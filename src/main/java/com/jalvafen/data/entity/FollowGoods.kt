/*
 * Holds one goods listing: Strings for id, name, price, image and seller, plus two Int fields.
 */
package com.jalvafen.data.entity

data class FollowGoods(
        var goods_id: String,
        var goods_name: String,
        var goods_price: String,
        var image: String,
        var seller_name: String,
        var is_zy: Int,
        var goods_xdb: Int
)
