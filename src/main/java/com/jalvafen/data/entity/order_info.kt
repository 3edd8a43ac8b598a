/*
 * Holds an order's number, payment fields, integer status and text amount; Serializable.
 */
package com.jalvafen.data.entity

import java.io.Serializable

data class order_info(
    var order_sn: String,
    var pay_date: String,
    var pay_name: String,
    var order_status: Int,
    var order_amount: String
) : Serializable
