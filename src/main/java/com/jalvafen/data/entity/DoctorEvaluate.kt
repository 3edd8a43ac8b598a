package com.jalvafen.data.entity

/**
 * Only score is numeric; add_time_text holds display text, not a timestamp.
 */
data class DoctorEvaluate(
    var add_time_text: String,//	是	字符串	时间文本
    var nickname: String,//	是	字符串	昵称
    var head_pic: String,//	是	字符串	头像地址
    var content: String,//	是	字符串	内容
    var score: Float//	是	数值	分值
)
