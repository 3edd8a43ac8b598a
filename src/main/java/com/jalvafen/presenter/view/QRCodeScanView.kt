/*
 * Callbacks for an event flow: event detail, deadline and registration checks, apply, charge-off,
 * join and sign checks.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.CheckIsSignEntry
import com.jalvafen.data.entity.HotActionDetail

interface QRCodeScanView : BaseView {
    fun onActionDetail(result: HotActionDetail)
    fun onIsBeginResult(result: String)//是否截止报名
    fun onIsApplyResult(result: String)//是否注册
    /**
     * Only this overload has a default body; the Int overload must be implemented, and calls
     * resolve by argument type.
     */
    fun onApplyResult(result: String) {}
    fun onApplyResult(result: Int)//报名接口
    fun onChargeOffResult(result: String)
    fun onJoinResult()//参加
    fun onCheckIsSignResult(result: CheckIsSignEntry)//检验是否报名
}
