/*
 * Pairs one page of BrushSalePayedData records with its page number, page size and total count.
 */
package com.jalvafen.data.entity

data class BrushSalePayedListData(
    var list: MutableList<BrushSalePayedData>,
    var page: Int,
    var page_size: Int,
    var total: Int
)
