/*
 * Bundles a list of ListDoctor entries with a list of BannerEntity items.
 */
package com.jalvafen.data.entity

data class DoctorResult(
    var  doctor_list:List<ListDoctor>,
    var  banner:List<BannerEntity>
)
