/*
 * A Serializable pair of non-null nickname and head_pic strings, compared by both values.
 */
package com.jalvafen.data.entity

import java.io.Serializable

data class UserKeyBean(var nickname: String,var head_pic: String) : Serializable
