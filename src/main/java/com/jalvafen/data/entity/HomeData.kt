/*
 * Bundles three banner lists, four ListGood lists, a store list, a category list and an end_time
 * integer into one mutable data class.
 */
package com.jalvafen.data.entity

/**
 * Every property is a non-null var, so each list must be supplied when the object is built.
 */
data class HomeData(
    var top_banner: MutableList<BannerEntity>,//顶部
    var middle_banner: MutableList<BannerEntity>,//中部
    var bottom_banner: MutableList<BannerEntity>,//底部
    var cheap_goods_list: MutableList<ListGood>,//几乎包邮
    var select_goods_list: MutableList<ListGood>,//品质优选
    var like_goods_list: MutableList<ListGood>,//猜你喜欢
    var select_store_list: MutableList<Store>,//品牌专卖
    var goods_cate: MutableList<MallChildCategory>,
    var seckill_goods_list: MutableList<ListGood>,
    var end_time: Int
)
