/*
 * Holds today's float totals for the user and the pk side, plus pk_win_jf and a first-blood flag.
 */
package com.jalvafen.data.entity

data class BrushScorePkResult(
    var my_total_today: Float,
    var pk_nickname: String,
    var pk_head_pic: String,
    var pk_total_today: Float,
    var pk_win_jf: Int,
    var is_first_blood_today: Boolean
)
