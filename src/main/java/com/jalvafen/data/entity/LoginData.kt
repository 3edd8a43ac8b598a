/*
 * Holds one login result as a data class: a token, user identity and profile fields, money and
 * points values typed as String, several Int fields, and a list of sub-users.
 */
package com.jalvafen.data.entity

/**
 * Every property is a non-null var, so fields can change in place, and equals, hashCode and copy
 * use all of them.
 */
data class LoginData(
        var token: String,
        var user_id: String,
        var head_pic: String,
        var nickname: String,
        var username: String,
        var mobile: String,
        var openid: String,
        var qq: String,
        var sina: String,
        var user_money: String,
        var on_distribut_money: String,
        var xidebi: String,
        var distribut_money: String,
        var sfz_validated: Int,
        var is_distribution: Int,
        var invite_qrcode: String,
        var inviter_code: String,
        var level: Int,
        var pay_password: String,
        var ali_validated: Int,
        var is_apply_seller: Int,
        var pay_points: String,
        var sub_user: List<SubUserBean>

)
