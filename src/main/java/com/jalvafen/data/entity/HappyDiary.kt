package com.jalvafen.data.entity

/**
 * A row of the diary feeds. Type 2 diaries show a linked product (goods_id, goods_name,
 * goods_image, sale_price). The counters are Ints and the 0/1 flags is_like, is_collect and
 * is_follow are changed locally after the user acts.
 */
data class HappyDiary(
    var diary_id: Int,
    var user_id: Int,
    var nickname: String,
    var head_pic: String,
    var content: String,
    var image: List<String>,
    var add_date: String,
    var type: Int,
    var read_num: Int,
    var like_num: Int,
    var comment_num: Int,
    var share_num: Int,
    var collect_num: Int,
    var is_like: Int, //	是否点赞：0否 1是
    var is_collect: Int, //	是否收藏：0否 1是
    var is_follow: Int, //	是否关注作者：0否 1是
    var goods_id: Int,
    var goods_name: String,
    var goods_image: String,
    var sale_price: String
)
