/*
 * Holds a vaccine type with its id, name, description and a mutable isCheck flag.
 */
package com.jalvafen.data.entity

data class VaccineType(
    var id: Int,
    var name: String,
    var desc: String,
    var isCheck: Boolean

)
