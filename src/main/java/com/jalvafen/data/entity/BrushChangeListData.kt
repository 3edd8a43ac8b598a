/*
 * One page of BrushChangeData with total, page and page_size; unlike its items, not Serializable.
 */
package com.jalvafen.data.entity

data class BrushChangeListData(
        var list: List<BrushChangeData>,
        var total: Int,
        var page: Int,
        var page_size: Int
)
