/*
 * Groups one store's details with its mutable lists of new goods and hot goods into a single
 * value.
 */
package com.jalvafen.data.entity

data class StoreInfoResult(
    var info: StoreInfo,
    var new_goods: MutableList<ListGood>,
    var hot_goods: MutableList<ListGood>,
)
