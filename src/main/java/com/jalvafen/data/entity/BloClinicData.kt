/*
 * Holds one clinic record with mutable fields and nested lists of promotion and comment entries;
 * because it is Serializable, an instance and those lists are written out together as one object
 * graph.
 */
package com.jalvafen.data.entity

import java.io.Serializable

/**
 * Serialization throws NotSerializableException unless each nested element type is also
 * Serializable.
 */
data class BloClinicData(
    var id: Int,
    var seller_id: Int,
    var seller_name: String,
    var logo: String,
    var address: String,
    var stars: Int,
    var tel: String,
    var banners: String,
    var business_hours: String,
    var dentists_count: Int,
    var chairs_count: Int,
    var province: Int,
    var city: Int,
    var x: String,
    var y: String,
    var cbd: String,
    var founded_at: String,
    var square: String,
    var distance: Int,
    var is_yibao: Int,
    var comments_count: Int,
    var appointments_count: Int,
    var appointments_rank: Int,
    var promotion: List<BloClinicHuiData>,
    var desc: String,
    var comments: List<ClinicEvaluate>
):Serializable
