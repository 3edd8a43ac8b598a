package com.jalvafen.data.entity

/**
 * An activity's page. status is "1"/"3" before the start, "2"/"4" while running and "5" after the
 * end; head_pic holds the avatars of those who signed up and detail is HTML.
 */
data class HotActionDetail(
    var activity_name: String,
    var activity_type: String,
    var type: Int,
    var status: String,
    var banner_img: String,
    var activity_start_date: String,
    var activity_end_date: String,
    var apply_end_date: String,
    var activity_address: String,
    var apply_num: Int,
    var applyred_number: Int,
    var remain_apply_num: Int,
    var read_num: Int,
    var share_num: Int,
    var focus_num: Int,
    var is_collect: Int, //	是否关注：0否 1是
    var is_apply: Int, //	是否已报名：0否 1是
    var head_pic: List<String>,
    var detail: String
)
