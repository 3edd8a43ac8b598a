/*
 * Holds six mutable string fields for one card and implements Serializable so a whole instance can
 * go through Java serialization.
 */
package com.jalvafen.data.entity

import java.io.Serializable

data class BankCard(
        var car_id: String,
        var bnak_name: String,
        var n_bank_number: String,
        var truename: String,
        var bank_numb: String,
        var bank_address: String
): Serializable
