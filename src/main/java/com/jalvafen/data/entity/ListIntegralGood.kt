/*
 * Holds one integral goods entry as a mutable data class, with goods_xdb and inventory kept as
 * strings.
 */
package com.jalvafen.data.entity

data class ListIntegralGood(var goods_id: String,
                            var goods_name: String,
                            var image: String,
                            var goods_xdb : String,
                            var inventory : String,
                            var is_zy: Int)
