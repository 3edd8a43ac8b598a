/*
 * Declares two optional callbacks, one for brush score or commission data and one for share
 * display data.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.BrushScoreData
import com.jalvafen.data.entity.ShowBean

interface BrushScoreView: BaseView {
    /**
     * 获取刷红包佣金或积分
     */
    fun onGetBrushScoreResult(result: BrushScoreData) {}
    /**
     * 获取签到分享信息
     */
    fun onGetShareShowResult(result: ShowBean) {}

}
