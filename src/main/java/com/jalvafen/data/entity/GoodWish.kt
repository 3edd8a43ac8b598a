/*
 * Ties user_id to goods_id; add_time is a Long, while inventory and both prices are Strings.
 */
package com.jalvafen.data.entity

data class GoodWish(
    var id :Int,
    var user_id:Int,
    var goods_id:Int,
    var add_time:Long,
    var goods_name:String,
    var image:String,
    var goods_price:String,
    var sale_price:String,
    var goods_jf: Int,
    var inventory:String
)
