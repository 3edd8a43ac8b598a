/*
 * One user's address with province, city and area ids and street; Serializable; is_default is 1
 * for default, 0 otherwise.
 */
package com.jalvafen.data.entity

import java.io.Serializable

data class Address(
    var address_id: String,
    var user_id: String,
    var username: String,
    var mobile: String,
    var province_id: String,//省
    var city_id: String,//市
    var area_id: String,//区
    var address: String,//街道
    var add_ress_str: String,
    var is_default: Int//1 默认地址 0不是
) : Serializable
