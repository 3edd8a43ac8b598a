package com.jalvafen.data.entity

/**
 * An article category; is_video 1 lists video articles. isCheck is local state marking the chosen
 * tab and never comes from the server.
 */
data class ArticleType(
    var cate_id: Int,
    var cate_name: String,
    var is_video: Int, //	是否视频分类：0否 1是
    var isCheck: Boolean = false
)
