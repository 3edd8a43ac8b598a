/*
 * Holds one ad record's ids, name, link, code, display flag and type ids; it is not Serializable.
 */
package com.jalvafen.data.entity

data class AdvBean(
    var ad_id: String,
    var hospital_area_id: String,
    var pid: String,
    var ad_name: String,
    var ad_link: String,
    var ad_code: String,
    var is_show: Int,
    var ad_type_id: Int,
    var type_id: Int,
    var h5_title: String
)
