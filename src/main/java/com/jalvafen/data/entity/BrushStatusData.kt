/*
 * Bundles a mac string with seven integer fields such as press, power and seq, all mutable in a
 * serializable class.
 */
package com.jalvafen.data.entity

import java.io.Serializable

data class BrushStatusData(var mac:String, var press:Int,
                           var position:Int,var location:Int,
                           var seconds:Int,
                           var power:Int, var seq:Int,var state:Int) : Serializable
