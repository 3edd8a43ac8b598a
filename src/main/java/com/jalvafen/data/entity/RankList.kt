/*
 * One ranking row: an optional avatar, plus a nickname and an invite count kept as text.
 */
package com.jalvafen.data.entity

data class RankList(
    var head_pic: String?,
    var nickname: String,
    var invite_num: String
)
