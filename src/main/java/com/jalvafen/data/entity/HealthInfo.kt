package com.jalvafen.data.entity

/**
 * The health-centre page: its banners, the sub-categories and one page of goods. goods_xdb is the
 * coin price and goods_jf the points price (0 when the goods can't be had for points); is_zy is 1
 * for self-run goods.
 */
data class HealthInfo(
    var banner: List<BannerEntity>,
    var s_cate_list: List<SCateListBean>,
    var goods_list: List<GoodsListBean>
) {
    data class SCateListBean(
        var goods_cate_id: Int,
        var cate_name: String,
        var image: String
    )

    data class GoodsListBean(
        var goods_id: Int,
        var goods_name: String,
        var image: String,
        var is_zy: Int, //	是否自营：0否 1是
        var sale_price: String,
        var goods_xdb: Int,
        var goods_jf: Int,
        var sale_num: Int
    )
}
