/*
 * Holds an id, a points string and a numeric add_time, and supports Java serialization.
 */
package com.jalvafen.data.entity

import java.io.Serializable

data class ResultData(
    var id: Int,
    var points:String,
    var add_time:Long
): Serializable
