/*
 * A goods category with a selection flag and its ShoppingCategoryChild list; unlike the cart
 * classes, not Serializable.
 */
package com.jalvafen.data.entity

data class ShoppingCategory(
        var goods_cate_id: Int,
        var cate_name: String,
        var select: Boolean,
        var child: List<ShoppingCategoryChild>
)
