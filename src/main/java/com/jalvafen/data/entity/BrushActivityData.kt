/*
 * Describes one activity by its images, participation counts, timing, status and winners, with
 * every field mutable.
 */
package com.jalvafen.data.entity

import java.io.Serializable

/**
 * Java serialization of this object also writes each entry in win_users, so those entries must be
 * serializable at runtime.
 */
data class BrushActivityData (
    var act_id: Int,
    var act_name: String,
    var banner_image1: String,
    var banner_image2: String,
    var banner_image3: String,
    var share_image: String,
    var weight: Int,
    var min_join: Int,
    var current_join: Int,
    var detail: String,
    var act_notice: String,
    var prize_valid_interval: Int,
    var status: Int,
    var is_join: Int,
    var start_time: String,
    var end_time: String,
    var win_users: MutableList<BrushActivityJoinerData>,
    var status_desc: String
) : Serializable
