/*
 * Holds one doctor's profile as a mutable data class with generated equality and copy.
 */
package com.jalvafen.data.entity

/**
 * score is a Float, while sale_num and price are kept as strings.
 */
data class DoctorDetail(
    var doctor_id: String,
    var outpatient: String,
    var nickname: String,
    var image: String,
    var introduce: String,
    var sale_num: String,
    var score: Float,
    var price: String,
    var title: String,
    var level: String,
    var label: List<String>,
    var is_follow: Int
)
