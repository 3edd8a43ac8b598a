/*
 * Pairs a cbd string with a count; both fields can be reassigned.
 */
package com.jalvafen.data.entity

data class ClinicCbdOrderType(
    var count: Int,
    var cbd: String
)
