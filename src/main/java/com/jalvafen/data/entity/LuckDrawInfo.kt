package com.jalvafen.data.entity

/**
 * A luck-draw page: the draw itself, the winners log, the prize grid, the user's coin total and
 * the cool-down. activity_status is "0" before the start, "1" while running and "2" after the
 * end; interval_time is the cool-down in seconds and interval_time_num the draws left before it.
 */
data class LuckDrawInfo(
    var draw_info: DrawInfoBean,
    var draw_log: List<DrawLogBean>,
    var prize_list: List<PrizeListBean>,
    var draw_total_xidebi: Int,
    var interval_time: Int,
    var interval_time_num: Int,
    var activity_status: String
) {
    data class DrawInfoBean(
        var draw_name: String,
        var rule: String,
        var draw_num: Int, //	拥有的抽奖次数
        var start_date: String,
        var end_date: String
    )

    /**
     * One line of the winners log.
     */
    data class DrawLogBean(
        var nickname: String,
        var prize_name: String
    )

    /**
     * A prize cell. get_type 1 and 2 are prizes, 3 is "thanks for taking part"; isCheck is local
     * state marking the lit cell.
     */
    data class PrizeListBean(
        var prize_id: Int,
        var prize_name: String,
        var image: String,
        var get_type: Int,
        var isCheck: Boolean = false
    )
}
