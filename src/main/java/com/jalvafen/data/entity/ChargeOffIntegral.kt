package com.jalvafen.data.entity

/**
 * 描述： 核销积分实体类
 */
data class ChargeOffIntegral(
  var goods_name:String,
  var image :String,
  var order_sn :String,
  var num :String,
  var pay_name :String,
  var exchange_date :String,
  var score :String
)
