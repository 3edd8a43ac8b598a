/*
 * One cart line for a goods item, with quantity, prices, spec text, selection flag and listing
 * status.
 */
package com.jalvafen.data.entity

import java.io.Serializable

/**
 * sale_price and goods_xdb are kept as Strings, while goods_num and goods_jf are Ints.
 */
data class ShoppingCartChild(

        var cart_id: String,
        var goods_id: String,
        var goods_name: String,
        var image: String,

        var goods_num: Int,
        var sale_price: String,
        var goods_xdb: String,
        var goods_jf: Int,
        var spec_key_name: String,
        var select: Boolean,

        /**
         * 状态, 1: 上 -1:已下架
         */
        var is_online: Int
) : Serializable
