/*
 * A Serializable holder of seven fields; mac is the only one that may be null.
 */
package com.jalvafen.data.entity

import java.io.Serializable

data class UserH5Bean(var id: Int,var head_pic: String, var nickname: String,var mac: String?,var brush_jf: Float,var model: Int,var token: String) : Serializable
