/*
 * Mutable record of five nested objects, declared Serializable, so Java serialization also needs
 * each nested type to be serializable.
 */
package com.jalvafen.data.entity

import java.io.Serializable

data class OrderVirtualDetail(
    var qrcode: qrcode,
    var goods_info: goods_info,
    var address_info: address_info,
    var order_info: order_info,
    var delivery_info: delivery_info
):Serializable
