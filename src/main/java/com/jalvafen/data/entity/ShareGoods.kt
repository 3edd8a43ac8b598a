/*
 * Holds one share log entry; commission, total_price and give_date are plain strings, not numbers
 * or dates.
 */
package com.jalvafen.data.entity

data class ShareGoods(
    var share_log_id:String,
    var commission:String,
    var is_give_money:Int,
    var goods_image:String,
    var goods_name:String,
    var total_price:String,
    var nickname:String,
    var head_pic:String,
    var give_date:String
)
