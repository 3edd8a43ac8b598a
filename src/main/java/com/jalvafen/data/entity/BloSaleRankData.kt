/*
 * One rank entry with user id, nickname and head_pic, and money kept as a string.
 */
package com.jalvafen.data.entity

import java.io.Serializable

data class BloSaleRankData(
  var user_id: Int,
  var nickname: String,
  var head_pic: String,
  var money: String
) : Serializable {
}
