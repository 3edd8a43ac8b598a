package com.jalvafen.data.entity

/**
 * The home page: the hospital area the server chose, the top and middle banners, the winners
 * ticker, the news categories and the icon grid (whose last icon is always shown).
 */
data class IndexData(
    var hospital_area_id: Int,
    var short_name: String,
    var t_banner: List<BannerEntity>,
    var m_banner: List<BannerEntity>,
    var winning_log_list: List<WinningLogListBean>,
    var news_list: List<NewsListBean>,
    var icon: List<IndexIcon>
) {
    /**
     * One line of the winners ticker: who won which prize.
     */
    data class WinningLogListBean(
        var nickname: String,
        var prize_name: String
    )

    /**
     * A news category tab; isCheck is local state marking the chosen tab.
     */
    data class NewsListBean(
        var cate_id: Int,
        var cate_name: String,
        var isCheck: Boolean = false
    )
}
