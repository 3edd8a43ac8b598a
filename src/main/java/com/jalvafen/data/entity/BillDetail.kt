/*
 * Holds one bill entry; every field, money and add_date included, is a String.
 */
package com.jalvafen.data.entity

data class BillDetail(
    var description: String,
    var money: String,
    var style: String,
    var type: String,
    var add_date: String
)
