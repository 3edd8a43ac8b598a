/*
 * Holds one hospital's area id, full name and short name, all as strings.
 */
package com.jalvafen.data.entity

data class HospitalAreaChild(
    var hospital_area_id: String,
    var hospital_name: String,
    var short_name: String
)
