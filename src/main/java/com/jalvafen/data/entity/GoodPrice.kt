/*
 * sale_price stays a String, while goods_xdb and store_count are Ints.
 */
package com.jalvafen.data.entity

data class GoodPrice(
    var sale_price: String,
    var goods_xdb: Int,
    var store_count: Int
)
