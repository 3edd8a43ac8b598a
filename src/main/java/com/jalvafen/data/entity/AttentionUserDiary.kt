package com.jalvafen.data.entity

/**
 * Counts arrive as strings, so parse them before any arithmetic; image holds the list of picture
 * addresses, and may be empty.
 */
data class AttentionUserDiary (
    var diary_id:String, //		id,
    var user_id:String, //	用户id
    var goods_name:String, //	日记title
    var content:String, //	日记内容,
    var image:List<String>, //	图片列表,
    var read_num:String, //	阅读数,
    var like_num:String, //	点赞数
    var comment_num:String, //	评论数
    var share_num:String, //	分享数
    var collect_num:String, //	收藏数
    var head_pic:String, //	用户头像
    var nickname:String, //		昵称
    var add_date:String, //		时间
)
