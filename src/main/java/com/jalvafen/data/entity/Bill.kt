/*
 * Holds one record of four strings, keeping money and date as unparsed text.
 */
package com.jalvafen.data.entity

data class Bill(
        var log_id: String,
        var description: String,
        var money: String,
        var add_date: String
)
