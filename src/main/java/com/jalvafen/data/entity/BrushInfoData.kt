/*
 * Serializable record keyed by mac, with press, position, seconds, power and seq as Ints.
 */
package com.jalvafen.data.entity

import java.io.Serializable

data class BrushInfoData(
        var mac:String,
        var press:Int,
        var position:Int,
        var seconds:Int,
        var power:Int,
        var seq:Int
): Serializable
