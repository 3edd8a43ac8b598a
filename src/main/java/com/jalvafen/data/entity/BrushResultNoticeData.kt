package com.jalvafen.data.entity

import java.io.Serializable

/**
 * id	int	编号	编号
sub_user_id	int	用户ID	用户ID
head_pic	string	用户头像	用户头像
nickname	string	用户昵称	用户昵称
mac	string	用户MAC	用户MAC
points	string	积分	积分
active	int	活动ID	活动ID
add_time	long	时间	时间
 */
data class BrushResultNoticeData(
    var id: Int,
    var sub_user_id: Int,
    var nickname: String,
    var head_pic: String,
    var mac: String,
    var points: String,
    var active: Int,
    var add_time: Long
) : Serializable {
}
