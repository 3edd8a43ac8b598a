/*
 * Serializable record of one goods entry: id, image, name and sale type.
 */
package com.jalvafen.data.entity

import java.io.Serializable

data class BloClinicHuiData(
    var goods_id: Int,
    var image: String,
    var goods_name: String,
    var sale_type: Int
) : Serializable {
}
