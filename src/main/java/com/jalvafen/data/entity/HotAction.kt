package com.jalvafen.data.entity

/**
 * A row of the hot-activity list. applied_num and remain_apply_num are Ints so the list can move
 * them by one after the user signs up.
 */
data class HotAction(
    var activity_id: Int,
    var activity_name: String,
    var activity_type: String,
    var activity_status: String,
    var activity_time: String,
    var banner_img: String,
    var applied_num: Int,
    var remain_apply_num: Int
)
