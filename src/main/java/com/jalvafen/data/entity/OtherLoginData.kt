/*
 * Pairs an integer type and a user id with nested LoginData, and is marked Serializable.
 */
package com.jalvafen.data.entity

import java.io.Serializable

data class OtherLoginData(
    var type: Int,
    var user_id: String,
    var userinfo: LoginData
):Serializable
{

}
