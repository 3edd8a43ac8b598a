package com.jalvafen.data.entity

import java.io.Serializable

/**
 * list	array		活动排名列表
total	int	活动排名人数
 */
data class BrushResultListData(
    var list: MutableList<BrushResultNoticeData>,
    var total: Int
) : Serializable {
}
