package com.jalvafen.data.entity

/**
 *
 * 准备核销货品实体类
 */
data class ChargeOffOrderDetail(
  var order_goods_id: String,
  var order_sn: String,
  var goods_image:String,
  var goods_name:String,
  var sale_price:String,
  var total_price:String,
  var goods_xdb:Int,
  var total_xdb:Int,
  var spec_key_name:String,
  var goods_num:String,
  var add_time:String,
  var pay_name:String,
  var add_date:String
)
