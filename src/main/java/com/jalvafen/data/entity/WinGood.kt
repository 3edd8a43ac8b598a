package com.jalvafen.data.entity

/**
 *    desc   : 获赠商品Bean
 */
data class WinGood(var qrcode:String,//兑换码
                   var get_type:Int,//获取方式
                   var prize_image:String,//获赠商品图标
                   var prize_name:String,//获赠商品名称
                   var add_date:String,//赠送日期
                   var state:String)//状态
