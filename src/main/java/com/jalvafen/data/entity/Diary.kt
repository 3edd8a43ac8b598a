/*
 * Mutable record with Int counters; only img may be null.
 */
package com.jalvafen.data.entity

data class Diary(
    var diary_id:String,
    var content:String,
    var read_num:Int,
    var like_num:Int,
    var is_private:Int,
    var comment_num:Int,
    var img:String?
) {
}
