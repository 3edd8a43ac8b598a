/*
 * Groups a province and name with a mutable list of HospitalAreaChild entries.
 */
package com.jalvafen.data.entity

data class HospitalArea(
    var province: String,
    var name: String,
    var list: MutableList<HospitalAreaChild>
)
