/*
 * Holds one vaccine listing as a mutable, Serializable value object; equality, hashing and copy
 * cover every constructor field, including images.
 */
package com.jalvafen.data.entity

import java.io.Serializable

/**
 * Java serialization of this object also needs the images list's runtime type to be serializable.
 */
data class VaccineBean(
        var id: Int,
        var name: String,
        var type_id: Int,
        var images: MutableList<String>,
        var desc: String,
        var num: String,
        var quantity: Int,
        var price: String,
        var limit: Int,
        var attention: String,
        var waiting_total: Int,
        var details: String,
        var goods_id: Int,
        var goods_details: String,
        var subscribe_count: Int,
        var is_subscribed: Boolean,
        var sold: Int,
        var seller_id: String
)  : Serializable
