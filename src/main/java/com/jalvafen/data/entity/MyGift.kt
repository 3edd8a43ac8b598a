package com.jalvafen.data.entity

/**
 * A points-shop exchange of the user; exchange_over_date is the last day to collect it.
 */
data class MyGift(
    var exchange_log_id: Int,
    var goods_name: String,
    var image: String,
    var score: Int,
    var exchange_date: String,
    var exchange_over_date: String
)
