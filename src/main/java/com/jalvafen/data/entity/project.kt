package com.jalvafen.data.entity

/**
 *
 *@ Description 项目
 */
data class project(
    var list: List<project_child>,
    var total_price: String,
    var remain_price: String,
    var total_sale_price: String
)
