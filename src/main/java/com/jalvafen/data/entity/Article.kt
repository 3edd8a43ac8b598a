package com.jalvafen.data.entity

/**
 * One row of the article lists (information, family, home, search). The counters are Ints so the
 * screens can bump them locally after a read, like or comment; is_video, is_like and is_collect
 * are 0/1 flags.
 */
data class Article(
    var article_id: Int, //	文章id
    var title: String, //	文章标题
    var description: String, //	文章简介
    var image: List<String>, //	图片地址列表
    var publish_date: String, //	发布日期
    var read_num: Int, //	阅读数
    var like_num: Int, //	点赞数
    var comment_num: Int, //	评论数
    var is_like: Int, //	是否点赞：0否 1是
    var is_collect: Int, //	是否收藏：0否 1是
    var is_video: Int //	是否含有视频：0否 1是
)
