/*
 * Holds one diary entry as mutable fields; the generated equals and hashCode also compare the
 * image list's contents.
 */
package com.jalvafen.data.entity

data class FollowDiary(
        var diary_id: String,
        var content: String,
        var head_pic: String,
        var add_date: String,
        var nickname: String,
        var image: MutableList<String>,
        var publish_type: String
)
