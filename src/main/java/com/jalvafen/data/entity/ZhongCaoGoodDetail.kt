/*
 * Carries a product's name, main image and a mutable list of banner images.
 */
package com.jalvafen.data.entity

data class ZhongCaoGoodDetail(
        var goods_name: String,
        var image: String,
        var banner_image: MutableList<String>
)
