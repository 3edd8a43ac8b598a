package com.jalvafen.data.entity

import java.io.Serializable

/**
 *
 * rank	int	刷榜排名
goods_id	int	商品ID
activity_id	int	活动ID
points_today	string	今日刷榜积分
points_total	string	刷榜总积分
online_count	int	同时在线数
count	int	今日刷榜人数
 */
data class
/**
 * Fields keep the snake_case keys of the response; renaming them changes the keys Serializable
 * copies and any name-based parsing relies on.
 */
BrushPersonalData(
    var rank: Int,
    var goods_id: Int,
    var child_goods_id: Int,
    var activity_id: Int,
    var points_today: String,
    var points_total: String,
    var online_count: Int,
    var count: Int,
    var brushing_pepole_today: Int,
    var brushing_pepole_total: Int,
    var banner: MutableList<BannerEntity>
) : Serializable {
}
