/*
 * One page of BloClinicData items with total count, page number and page size.
 */
package com.jalvafen.data.entity

import java.io.Serializable

data class BloClinicListData(
  var list: List<BloClinicData>,
  var total: Int,
  var page: Int,
  var page_size: Int
) : Serializable {
}
