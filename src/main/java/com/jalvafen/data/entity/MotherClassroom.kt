package com.jalvafen.data.entity

/**
 * A mother-classroom post, opened as a diary through diary_id. The counters are Ints so the lists
 * can bump them locally; is_like is 0 or 1.
 */
data class MotherClassroom(
    var diary_id: Int,
    var name: String,
    var head_img: String,
    var title: String,
    var image: MutableList<String>,
    var add_date: String,
    var read_num: Int,
    var like_num: Int,
    var comment_num: Int,
    var is_like: Int
)
