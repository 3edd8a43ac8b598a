/*
 * Result callbacks for the home brush-head page; each has an empty body, so a screen overrides
 * only the results it actually shows.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.prinoza.baselibrary.rx.BaseData
import com.jalvafen.data.entity.BrushPersonalData
import com.jalvafen.data.entity.BrushResultListData
import com.jalvafen.data.entity.LoginData
import com.jalvafen.data.entity.ResultData
import com.jalvafen.data.entity.ShowData

/**
 * Because no method here is abstract, an empty object implementing this interface still compiles.
 */
interface BlossomResultView : BaseView {
    /**
     * 首页刷头结果
     */
    fun onResultResult(result: List<ResultData>) {}

    /**
     * 首页刷头点赞结果
     */
    fun onDataResult(result: LoginData) {}

    /**
     * 首页刷头秀动态结果
     */
    fun onShowListResult(result: ShowData) {}

    /**
     * 获取秀动态
     */
    fun getShowList(token: String) {}

    /**
     * Receives the BaseData result of setting the brush mode.
     */
    fun onSetBrushMode(result: BaseData) {}

    /**
     * 获取消息中心
     */
    fun onGetResultNoticeListResult(result: BrushResultListData) {}

    /**
     * Receives a BrushPersonalData result.
     */
    fun onGetBrushPersonalDataResult(result: BrushPersonalData) {}

    /**
     * Receives the BaseData result of unbinding the brush.
     */
    fun unBindBrushResult(result: BaseData) {}
}
