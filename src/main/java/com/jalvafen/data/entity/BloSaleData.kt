/*
 * Sales summary holding the latest sale, amounts as strings, sold count and rank entries.
 */
package com.jalvafen.data.entity

import java.io.Serializable

data class BloSaleData(
  var last: BloLastSaleData,
  var withdrawable: String,
  var sold: Int,
  var deposit: String,
  var rank: List<BloSaleRankData>
) : Serializable {
}
