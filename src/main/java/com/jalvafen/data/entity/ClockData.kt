/*
 * Holds one check-in entry, made Serializable so it can be serialized whole.
 */
package com.jalvafen.data.entity

import java.io.Serializable

data class ClockData(
    var id: Int,
    var state: Int,//是否签到过了（0未签1签过）
    var time: String,
    var remark: String
): Serializable
