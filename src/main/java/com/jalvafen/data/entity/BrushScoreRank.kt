/*
 * Describes one ranked user: a text total plus id, nickname and picture, all mutable.
 */
package com.jalvafen.data.entity

import java.io.Serializable

data class BrushScoreRank(var total:String,
                          var user_id: Int,
                          var nickname: String,
                          var head_pic: String) : Serializable
