/*
 * Delivers LoginData, and a deletion's BaseData paired with a subUserId Int; both callbacks are
 * empty by default.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.prinoza.baselibrary.rx.BaseData
import com.jalvafen.data.entity.LoginData

interface BrushAccountSwitchView : BaseView {
    fun onDataResult(result: LoginData) {}
    fun onDelAccountResult(t: BaseData, subUserId:Int) {}
}
