/*
 * Holds one product listing's image, name, ids and price, all kept as strings.
 */
package com.jalvafen.data.entity

data class ZhongCaoGood(
        var rec_id: String,
        var goods_image: String,
        var goods_name: String,
        var sale_price: String,
        var goods_id: String
)
