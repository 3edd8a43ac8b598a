/*
 * Serializable data class pairing a code string with an integer usage flag.
 */
package com.jalvafen.data.entity

import java.io.Serializable

data class qrcode(
        var qrcode:String,
        var is_used:Int):Serializable {
}
