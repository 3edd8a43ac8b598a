/*
 * Holds one user's ids, names, avatar and diary count, all as Strings.
 */
package com.jalvafen.data.entity

data class FollowUser (
    var user_id: String,
    var username: String,
    var nickname: String,
    var head_pic: String,
    var publish_diary_num: String
)
