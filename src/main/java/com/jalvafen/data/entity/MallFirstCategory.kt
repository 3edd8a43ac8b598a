package com.jalvafen.data.entity

/**
 * 商城一级分类
 */
data class MallFirstCategory(
    var name: String,
    var icon: Int
)
