/*
 * Groups seven string fields for a payment request in one mutable value holder.
 */
package com.jalvafen.data.entity

data class WxPayConfig	(
    var appid: String,
    var noncestr: String,
    var packages: String,
    var partnerid: String,
    var prepayid: String,
    var timestamp: String,
    var sign: String
)
