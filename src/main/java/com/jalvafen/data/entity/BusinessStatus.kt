package com.jalvafen.data.entity

/**
 * Every field is non-null, so each must be given when constructing a store status.
 */
data class BusinessStatus(
    var seller_id: String,//店铺id
    var logo: String,//店铺logo
    var seller_name: String,//店铺名称
    var zizhi_image: List<String>,//店铺资质 链表
    var back_image: String,//店铺首页背景图
    var desc: String,//店铺描述
    var is_on: Int//店铺状态
)
