/*
 * Carries one mall child category's id, name and image.
 */
package com.jalvafen.data.entity

data class MallChildCategory(
        var goods_cate_id: String,
        var cate_name: String,
        var image: String
)
