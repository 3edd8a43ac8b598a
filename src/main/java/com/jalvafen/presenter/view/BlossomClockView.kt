/*
 * Three callbacks, empty by default, deliver a ClockData list and BaseData results for state
 * setting and deletion; the deletion result comes with a time String.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.prinoza.baselibrary.rx.BaseData
import com.jalvafen.data.entity.ClockData

interface BlossomClockView : BaseView {
    fun onGetClockList(t: List<ClockData>) {}
    fun onsetClockStateResult(t: BaseData) {}
    fun onDelClockResult(t: BaseData, time:String) {}
}
