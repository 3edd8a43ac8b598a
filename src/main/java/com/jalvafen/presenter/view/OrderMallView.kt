/*
 * Declares six abstract methods. onDeleteResult pairs its String with an Int position, onWxResult
 * gets a WxPayConfig, onAliResult a String, and onCancelResult and onBalanceResult take nothing.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.MallOrder
import com.jalvafen.data.entity.WxPayConfig

interface OrderMallView:BaseView{
    fun onDataResult(result:List<MallOrder>)
    fun onDeleteResult(result:String,position:Int)
    fun onCancelResult()
    fun onWxResult(result:WxPayConfig)
    fun onAliResult(result:String)
    fun onBalanceResult()
}
