/*
 * Pairs a numeric id with a name; both fields can be reassigned.
 */
package com.jalvafen.data.entity

data class ClinicCityOrderType(
    var id: Int,
    var name: String
)
