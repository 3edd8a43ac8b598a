/*
 * Holds six non-null, mutable String fields; the generated equals and copy use all six.
 */
package com.jalvafen.data.entity

data class UserData(var user_id: String, var head_pic: String, var nickname: String, var username: String,var mobile: String,var pinyin: String)
