package com.jalvafen.data.entity

/**
 * A one-yuan category tab with its goods. goods_price is the struck-out original price and price
 * the one-yuan price; isCheck is local state marking the chosen tab.
 */
data class OneYuanGoods(
    var name: String,
    var goods_list: List<GoodsListBean>,
    var isCheck: Boolean = false
) {
    data class GoodsListBean(
        var goods_id: Int,
        var goods_name: String,
        var image: String,
        var is_zy: Int, //	是否自营：0否 1是
        var goods_price: String,
        var price: String,
        var store_count: Int
    )
}
