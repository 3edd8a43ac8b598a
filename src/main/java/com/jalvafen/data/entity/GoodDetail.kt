/*
 * Holds one good's detail record as a single mutable data class, with prices and counts as
 * strings, yes/no markers as Int, nested spec and delivery lists, and defaults only for sale
 * price, sale count, inventory and activity name.
 */
package com.jalvafen.data.entity

/**
 * Equality, hashCode and copy cover every field. Because each field is a var, mutating one after
 * using the object as a map key changes its hash. Apart from activity_name, no field accepts null.
 */
data class GoodDetail(
        var goods_id: String,
        var goods_name: String,
        var banner_image: List<String>,
        var goods_price: String,
        var sale_price: String = "0.0",
        var goods_xdb: Int,
        var goods_jf: Int,
        var sale_num: String = "0",
        var inventory: String = "0",
        var desc: String,//描述
        var detail: String,
        var is_distribution: Int,//判断是否是分销
        var seller_id: String,//商户id
        var seller_name: String,//商户名称
        var spec_info: List<GoodSpec>,
        var is_follow: Int,//判断是否关注
        var image: String,
        var start_time: Int,//团购开始时间
        var end_time :Int,//团购结束时间
        var commission: String,
        var goods_num: String,//订单内商品数量
        var logo: String,
        var is_xdb_buy: Int,
        var activity_name: String? = "",
        var is_online: Int,
        var is_zy: Int,//判断是否是自营
        var is_wished: Boolean,
        var delivery:List<DeliveryBean>//配送方式
)
