package com.jalvafen.data.entity

/**
 *评论
 * */
data class ClinicEvaluate(
    var evaluation_id: Int,//评论id
    var user_id: Int,
    var order_goods_id: Int,
    var goods_score: Int,//产品评分
    var service_score: Int,//服务评分
    var content: String,//评价
    var add_time: Long,
    var nickname: String,
    var head_pic: String//评论人头像
)
