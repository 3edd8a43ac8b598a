package com.jalvafen.data.entity

/**
 *
 *@ Description 项目
 */
data class project_child(
    var name: String,
    var price: String
)
