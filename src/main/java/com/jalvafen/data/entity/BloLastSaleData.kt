/*
 * Serializable record of the latest sale: nickname, head_pic and commission as text.
 */
package com.jalvafen.data.entity

import java.io.Serializable

data class BloLastSaleData(
  var nickname: String,
  var head_pic: String,
  var commission: String
) : Serializable {
}
