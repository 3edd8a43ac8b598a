package com.jalvafen.data.entity

/**
 * A prize the user won. get_type 1 is issued directly, 2 must be claimed; status is 0 not yet
 * claimed, 1 claimed and anything else expired.
 */
data class LuckDrawRecord(
    var log_id: Int,
    var act_name: String,
    var prize_name: String,
    var prize_image: String,
    var add_date: String,
    var get_type: Int,
    var status: Int
)
