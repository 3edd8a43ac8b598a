/*
 * Holds one goods entry as a mutable data class; price, sale count and stock are kept as strings,
 * with no parsing here.
 */
package com.jalvafen.data.entity

data class ListGood(var goods_id: String ,
                    var goods_name: String,
                    var image: String,
                    var goods_price: String,
                    var sale_price: String,
                    var sale_num: String,
                    var goods_xdb: Int,
                    var desc: String,
                    var is_zy: Int,
                    var store_count: String
                    )
