/*
 * Serializable record of one activity joiner; points is kept as a String.
 */
package com.jalvafen.data.entity

import java.io.Serializable

data class BrushActivityJoinerData(
        var nickname: String,
        var head_pic: String,
        var points: String,
        var add_time: Long
): Serializable
