package com.jalvafen.data.entity

/**
 * A home grid icon. id says where it leads (or the page path for cate_id 1, opened in a web
 * view); sort is its place in the user's own order, kept as JSON per hospital.
 */
data class IndexIcon(
    var id: String,
    var menu_id: Int,
    var cate_id: Int,
    var name: String,
    var icon: String?,
    var sort: Int
)
