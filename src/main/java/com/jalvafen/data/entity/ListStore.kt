/*
 * Mutable data holder for one seller's id, name, logo and description.
 */
package com.jalvafen.data.entity

data class ListStore (
    var seller_id: Int,
    var seller_name: String,
    var logo: String,
    var desc: String
)
