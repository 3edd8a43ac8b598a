package com.jalvafen.data.entity

/**
 * A luck-draw activity in the list.
 */
data class LuckDraw(
    var draw_id: Int,
    var draw_name: String,
    var banner_image: String
)
