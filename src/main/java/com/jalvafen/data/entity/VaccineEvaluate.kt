/*
 * Holds one evaluation of a vaccine with its author's display fields; unlike VaccineBean, not
 * Serializable.
 */
package com.jalvafen.data.entity

data class VaccineEvaluate (
        var id: Int,
        var vaccine_id: Int,
        var user_id: Int,
        var content: String,
        var add_time: Long,
        var score: String,
        var nickname: String,
        var head_pic: String
)
