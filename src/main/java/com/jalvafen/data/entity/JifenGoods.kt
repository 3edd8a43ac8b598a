package com.jalvafen.data.entity

/**
 * The points goods of Home/Goods/getScoreGoods are the rows that ListIntegralGood already
 * describes (ScoreGoodResult.xdb_goods_list), so the older name is kept as an alias of it.
 */
typealias JifenGoods = ListIntegralGood
