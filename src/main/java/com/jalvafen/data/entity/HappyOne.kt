package com.jalvafen.data.entity

/**
 * One period of the one-to-one service: its name, introduction and picture.
 */
data class HappyOne(
    var xd_id: Int,
    var name: String, //	期数
    var introduce: String, //	介绍
    var image: String
)
