/*
 * Pairs a list of top banners with a list of winner prize records.
 */
package com.jalvafen.data.entity

import java.io.Serializable

data class BrushActData (
    var top_banners: MutableList<BannerEntity>,
    var win_users: MutableList<BrushActPrizeData>
) : Serializable
