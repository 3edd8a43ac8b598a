package com.jalvafen.data.entity

/**
 * One entry of the good-news list: its number, its rank and its pictures.
 */
data class BaoXi(
    var bx_id: Int,
    var rank: Int,
    var image: List<String>
)
