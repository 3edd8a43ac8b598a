package com.jalvafen.data.entity

/**
 * A cell of the photo picker grid: type 0 is a chosen photo at path, type 1 the "add" cell.
 */
data class PictureAddEntity(
    var type: Int,
    var path: String
)
