package com.jalvafen.data.entity

/**
 * A good-news page. Type 2 entries can be liked until end_time (epoch seconds); rule is HTML.
 */
data class BaoxiDetail(
    var bx_id: Int,
    var bx_title: String,
    var image: String,
    var image_list: List<ImageListBean>,
    var like_num: Int,
    var share_num: Int,
    var is_like: Int, //	是否点赞：0否 1是
    var type: Int,
    var end_time: Int,
    var rule: String
) {
    data class ImageListBean(
        var image: String,
        var title: String
    )
}
