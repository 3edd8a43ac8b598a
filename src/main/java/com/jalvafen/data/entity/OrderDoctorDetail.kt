/*
 * Mutable data record for an order's doctor details; every field is a String except order_status,
 * an Int, and score, a Float.
 */
package com.jalvafen.data.entity

data class OrderDoctorDetail(
    var doctor_id: String,
    var nickname: String,
    var image: String,
    var order_goods_id: String,
    var order_status: Int,
    var qrcode: String,
    var name: String,
    var mobile: String,
    var see_time: String,
    var see_address: String,
    var department: String,
    var total_price: String,
    var title: String,
    var level: String,
    var score: Float
)
