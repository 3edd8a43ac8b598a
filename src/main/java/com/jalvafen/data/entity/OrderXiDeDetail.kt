/*
 * Bundles four nested records into a single order detail value; every field is mutable and
 * non-null.
 */
package com.jalvafen.data.entity

data class OrderXiDeDetail(
    var qrcode: qrcode,
    var project_info: project_info,
    var project: project,
    var order_info: order_info
)
