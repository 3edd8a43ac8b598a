/*
 * Holds one activity record, with status and time kept as strings and type as an integer.
 */
package com.jalvafen.data.entity

data class MyAction(
    var activity_id: String,
    var activity_name: String,
    var banner_img: String,
    var type: Int,
    var activity_status: String,
    var activity_time: String,
    var qrcode: String
)
