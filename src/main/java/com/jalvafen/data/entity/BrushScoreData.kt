/*
 * Serializable score summary for one user; writing it out also needs its BrushScorePosition field
 * to be serializable.
 */
package com.jalvafen.data.entity

data class BrushScoreData(
    var nickname: String,
    var head_pic: String,
    var running_days: Int,
    var total_days: Int,
    var points: String,
    var positions: BrushScorePosition,
    var add_time: String
):java.io.Serializable
