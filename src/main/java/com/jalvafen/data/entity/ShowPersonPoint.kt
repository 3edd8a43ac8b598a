/*
 * Holds point values, with today and total kept as strings beside an integer count.
 */
package com.jalvafen.data.entity

import java.io.Serializable

data class ShowPersonPoint(
    var today: String,
    var total: String,
    var count: Int
): Serializable
