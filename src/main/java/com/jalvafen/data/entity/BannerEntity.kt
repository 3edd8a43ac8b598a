/*
 * Plain data holder of nine mutable fields, two Int codes and the rest strings.
 */
package com.jalvafen.data.entity

data class BannerEntity(
        var ad_id: String,
        var ad_link: String,
        var ad_code: String,
        var ad_type_id: Int,
        var type_id: Int,
        var ad_type: String,
        var type: String,
        var value: String,
        var h5_title: String
)
