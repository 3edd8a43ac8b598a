/*
 * Holds a name, mobile number and address; Serializable, so instances support Java serialization.
 */
package com.jalvafen.data.entity

import java.io.Serializable

data class address_info(
        var name: String,
        var mobile: String,
        var address: String
): Serializable
