/*
 * Pairs a banner list with a goods list; both lists are declared non-null.
 */
package com.jalvafen.data.entity

data class ScoreGoodResult(
    var banner:List<BannerEntity>,
    var xdb_goods_list:List<ListIntegralGood>
)
