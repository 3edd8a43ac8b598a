package com.jalvafen.data.entity

/**
 * The raw answer of the one-click login call: status 1 carries the user in result, anything else
 * a message in msg.
 */
data class BaseLoginBean(
    var status: Int,
    var msg: String?,
    var result: LoginData?
)
