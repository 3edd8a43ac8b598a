/*
 * Four result callbacks, each with an empty default body, so an implementer overrides only those
 * its screen uses; three carry BaseData or ShowData, and one carries a BrushShowFanData list.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.prinoza.baselibrary.rx.BaseData
import com.jalvafen.data.entity.BrushShowFanData
import com.jalvafen.data.entity.ShowData

interface BlossomShowPersonView : BaseView {
    /**
     * 关注结果
     */
    fun onGuanzhuResult(result: BaseData) {}

    /**
     * 秀动态结果
     */
    fun onShowListResult(result: ShowData) {}

    /**
     * 增加或解除粉丝互动提醒结果
     */
    fun onSwitchBrushTimeResult(result: BaseData) {}

    /**
     * 获取自然粉列表结果
     */
    fun onShowFanListResult(result: List<BrushShowFanData>) {}
}
