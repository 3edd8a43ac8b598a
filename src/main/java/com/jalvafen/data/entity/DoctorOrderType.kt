/*
 * Pairs an order type with a sort value, both kept as strings.
 */
package com.jalvafen.data.entity

data class DoctorOrderType(
    var  order_type:String,
    var sort:String
)
