/*
 * Pairs an order_type number with a sort string; both can be reassigned.
 */
package com.jalvafen.data.entity

data class ClinicOrderType(
    var order_type: Int,
    var sort: String
)
