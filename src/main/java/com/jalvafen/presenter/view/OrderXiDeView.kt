/*
 * Callbacks for an order list screen: the loaded orders, cancel and delete outcomes, and two
 * balance results.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.MallOrder

interface OrderXiDeView : BaseView {
    fun onDataResult(result: List<MallOrder>)
    fun onCancelResult()
    fun onDeleteResult(result: String, position: Int)
    /**
     * Both balance callbacks default to empty bodies, so implementers override only the ones they
     * need.
     */
    fun onBalanceResult() {}
    fun onJfBalanceResult() {}
}
