/*
 * Holds one coin change log entry; every field, ids and time included, is a String.
 */
package com.jalvafen.data.entity

data class CoinRecord(
    var log_id: String,
    var user_id: String,
    var change_time: String,
    var xidebi: String,//变更稀得币
    var desc: String//描述
)
