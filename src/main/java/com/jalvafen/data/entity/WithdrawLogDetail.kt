/*
 * Holds one log record's fields as mutable properties, with no logic of its own.
 */
package com.jalvafen.data.entity

/**
 * Equality and hashCode use all fourteen properties, so changing one while stored in a hash set
 * breaks lookup.
 */
data class WithdrawLogDetail(
    var de_id: String,
    var username: String,
    var deposit_money: String,
    var bank_name: String,
    var bank_numb: String,
    var add_time: String,
    var check_time: String,
    var serial_number: String,
    var deposit_check: Int,
    var status: String,
    var add_date: String,
    var check_date: String,
    var send_date: String,
    var type: Int
)
