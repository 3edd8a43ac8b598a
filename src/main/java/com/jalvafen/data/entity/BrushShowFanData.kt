/*
 * Holds a user's id, nickname and picture, and isFan defaults to true when omitted.
 */
package com.jalvafen.data.entity

data class BrushShowFanData(var user_id:Int,var nickname:String,var head_pic:String,
                            var isFan:Boolean = true)
