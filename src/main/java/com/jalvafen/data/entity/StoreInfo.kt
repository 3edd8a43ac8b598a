/*
 * Holds a store's logo, name, back image and description text.
 */
package com.jalvafen.data.entity

data class StoreInfo(
    var logo: String,
    var seller_name: String,
    var back_image: String,
    var desc: String
)
