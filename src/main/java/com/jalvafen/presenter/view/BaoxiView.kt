package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.BaoXi
import com.jalvafen.data.entity.BaoxiDetail
import com.jalvafen.data.entity.HospitalArea

/**
 * 保稀界面的view
 */
interface BaoxiView : BaseView {
    /**
     * 保稀列表结果
     */
    fun onBaoxiListResult(result: List<BaoXi>) {}

    /**
     * 保稀详情结果
     */
    fun onBaoxiDetailResult(result: BaoxiDetail) {}

    /**
     * 宝稀天点赞结果
     */
    fun onBaoxiDianzan(result: String) {}

    /**
     * 宝稀天增加分享数
     */
    fun onBaoxiAddShare(result: String) {}

    /**
     * 获取医院区域列表结果
     */
    fun onHospitalResult(result: List<HospitalArea>) {}
}
