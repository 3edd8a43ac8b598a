/*
 * Holds one child shopping category: its goods category id, name and image.
 */
package com.jalvafen.data.entity

data class ShoppingCategoryChild(

    var goods_cate_id: String,

    var cate_name: String,

    var image: String
)
