/*
 * Holds one paid sale record, with money amounts kept as strings and both timestamps as Long
 * values.
 */
package com.jalvafen.data.entity

data class BrushSalePayedData(
    var share_log_id: Int,
    var commission: String,
    var is_give_money: Int,
    var give_time: Long,
    var add_time: Long,
    var goods_image: String,
    var goods_name: String,
    var total_price: String,
    var nickname: String,
    var head_pic: String
)
