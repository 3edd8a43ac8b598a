/*
 * onTokenResult must be implemented, while onAccountResult, empty by default, receives a BaseData
 * account result.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.prinoza.baselibrary.rx.BaseData
import com.jalvafen.data.entity.QiNiuToken

interface BrushAccountModifyView : BaseView {
    fun onTokenResult(result: QiNiuToken)
    fun onAccountResult(t: BaseData) {}
}
