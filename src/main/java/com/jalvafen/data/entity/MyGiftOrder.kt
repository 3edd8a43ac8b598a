package com.jalvafen.data.entity

/**
 * One exchange with the QR code shown when collecting it.
 */
data class MyGiftOrder(
    var order_sn: String,
    var goods_name: String,
    var image: String,
    var qrcode: String,
    var score: Int,
    var exchange_date: String
)
