/*
 * Groups delivery name, time, number and cost as strings, with the type kept as an Int.
 */
package com.jalvafen.data.entity

data class delivery_info(
        var delivery_name: String,
        var delivery_time: String,
        var delivery_number: String,
        var delivery_type: Int,
        var delivery_cost: String
)
