package com.jalvafen.data.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 商城订单
 */
data class MallOrder (
    var order_sn: String, //订单号
    var order_date: String, //订单日期
    var goods_image: String, //商品图片
    var goods_name: String, //商品名称
    var goods_id : String, //商品ID
    var info: String, //商品属性
    var sale_price: String, //售价（现金）
    var sale_xdb: Int, //售价（悉的宝）
    var sale_jf : Int, //售价（积分）
    var order_goods_id: String, //订单商品ID
    var order_status: Int, //订单状态
    var order_type: Int, //订单类型
    var goods_num: String, //商品件数
    var is_send: Int, //是否需要发货
    var delivery_type: Int, //配送方式
    var delivery_cost: String, //配送费用
    var doctor_id: String
) : MultiItemEntity {
    /**
     * order_type is returned unchanged as the list view type, so each order_type value the list
     * can contain needs its own item layout registered with the multi-item adapter.
     */
    override fun getItemType (): Int {
        // 根据类型返回不同样式的item
        return order_type
    }
}
