/*
 * Groups points, rank counts and follower figures; it is Serializable like ShowData, which nests
 * it.
 */
package com.jalvafen.data.entity

import java.io.Serializable

data class ShowPersonData(
    var points: ShowPersonPoint,
    var rank: Int,
    var today_rank: Int,
    var totalCount: Int,
    var isFan: Int,
    var fans_count: Int,
    var follows_count: Int,
    var display: Int,
    var last_time: Long
): Serializable
