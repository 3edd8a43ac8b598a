/*
 * Mutable data record for one invitation entry, with all five fields as Strings.
 */
package com.jalvafen.data.entity

data class MyInvitation(
    var head_pic: String,
    var nickname: String,
    var invite_num: String,
    var mobile: String,
    var add_date: String
)
