/*
 * Bundles two ListGood lists, like and recommend, with banner entries in one result.
 */
package com.jalvafen.data.entity

data class MuYingResult(
    var like: MutableList<ListGood>,
    var recommend: MutableList<ListGood>,
    var banner: MutableList<BannerEntity>
)
