/*
 * Carries an integer id, a name and two integers, did and jf; as a data class it compares by
 * value.
 */
package com.jalvafen.data.entity

data class JifenTask(
    var id: Int,
    var name: String,
    var did: Int,
    var jf: Int
)
