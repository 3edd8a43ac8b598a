package com.jalvafen.data.entity

/**
 * One page of the points shop; score is the price in points.
 */
data class ScoreGoods(
    var list: List<ListBean>
) {
    data class ListBean(
        var score_goods_id: Int,
        var goods_name: String,
        var image: String,
        var is_zy: Int, //	是否自营：0否 1是
        var score: Int,
        var store_count: Int
    )
}
