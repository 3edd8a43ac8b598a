package com.jalvafen.data.entity

/**
 *    desc   : 提现记录Bean
 */

data class WithdrawLog(var de_id:String,//提现记录ID
                       var deposit_money:String,//提现金额
                       var add_time:String,//申请时间
                       var type:Int,//打款方式
                       var check_time:String,//审核时间
                       var deposit_check:String,
                       var status:String,//打款状态
                       var add_date:String)//申请时间
