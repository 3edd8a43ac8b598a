package com.jalvafen.data.entity

/**
 * Counts and times are strings as received; is_video is the only numeric flag, 0 or 1.
 */
data class AttentionArticle (

    var article_id:String, //	文章id,
    var title:String, //	文章标题,
    var image:String, //	图片地址,
    var publish_time:String, //	发布时间
    var read_num:String, //	阅读数,
    var detail:String, //	文章简介,
    var is_video:Int, //	是否含有视频：0否 1是
    var add_date:String,
)
