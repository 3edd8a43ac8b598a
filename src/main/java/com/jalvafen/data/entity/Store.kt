/*
 * Identifies a seller by id and name, with a logo string.
 */
package com.jalvafen.data.entity

data class Store(
    var seller_id: String,
    var seller_name: String,
    var logo: String
)
