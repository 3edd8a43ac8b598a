/*
 * Callbacks delivering LoginData and two CoinRecord lists, one through onGetResult and one through
 * onUsedResult, all required.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.CoinRecord
import com.jalvafen.data.entity.LoginData

interface XiDeCoinView : BaseView {
    fun onGetResult(result: List<CoinRecord>)
    fun onDataResult(result: LoginData)
    fun onUsedResult(result: List<CoinRecord>)
}
