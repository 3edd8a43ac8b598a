package com.jalvafen.data.entity

/**
 * A points-shop goods page; banner_image holds the slide URLs and detail is HTML.
 */
data class ScoreGoodsDetail(
    var goods_name: String,
    var image: String,
    var banner_image: List<String>,
    var introduce: String,
    var detail: String,
    var score: Int,
    var store_count: Int
)
