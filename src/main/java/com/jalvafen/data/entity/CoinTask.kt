/*
 * Mutable record of five fields; equality and copy use every field.
 */
package com.jalvafen.data.entity

data class CoinTask(
    var  id:Int,
    var xidebi:String,
    var renwu_name:String,
    var did:Int,
    var renwu_bm:Int

)
