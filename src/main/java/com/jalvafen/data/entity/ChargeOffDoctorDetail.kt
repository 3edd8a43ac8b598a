package com.jalvafen.data.entity

/**
 * Doctor detail with all fields non-null; total_price is kept as a String, while score is a Float.
 */
data class ChargeOffDoctorDetail(
    var doctor_id: String,//医生id
    var nickname: String,//昵称
    var image: String,//个人头像
    var qrcode: String,//二维码
    var name: String,//名字
    var mobile: String,//电话
    var see_time:String,//开始接诊时间
    var see_address: String,//接诊地址
    var department: String,//科室
    var total_price: String,//总销售价格
    var title: String,//职称
    var level: String,//级别
    var score: Float//评分

)
