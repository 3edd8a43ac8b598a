/*
 * Holds one vaccine order as mutable properties: order and payment details, the ordered vaccine's
 * fields, and two VaccineInjectBean lists alongside a separate injected_count.
 */
package com.jalvafen.data.entity

/**
 * No parameter has a default or allows null, so construction needs every value.
 */
data class VaccineOrderBean(
        var id: Int,
        var no: String ,
        var state: Int ,
        var user_id: Int,
        var total: String,
        var from: String  ,
        var add_time: Long,
        var vaccine_id: Int,
        var vaccine_num: Int,
        var vaccine_price: String,
        var vaccine_name: String,
        var vaccine_img: String,
        var producer: String,
        var sort: Int,
        var waiting: Int,
        var attention: String,
        var batch_number: String,
        var paid_by: String,
        var paid_at: Long,
        var appointment_at: String,
        var injected :MutableList<VaccineInjectBean> ,
        var injected_count:Int,
        var injectedList :MutableList<VaccineInjectBean>
)
