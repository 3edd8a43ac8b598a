/*
 * Three-string mutable record, Serializable for Java object serialization streams.
 */
package com.jalvafen.data.entity

import java.io.Serializable

data class DeliveryBean(
    var id:String,
    var name:String,
    var cost:String
): Serializable {}
