/*
 * Declares six methods carrying an Address list, a WxPayConfig and Strings. Only onJfBalanceResult
 * has an empty default, so the other five must be overridden.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.Address
import com.jalvafen.data.entity.WxPayConfig

interface OrderConfirmView:BaseView{
    fun onResult(result:List<Address>)
    fun onBalanceResult()
    fun onWxResult(result:WxPayConfig)
    fun onAliResult(result:String)
    fun onOrderCreate(result:String)
    fun onJfBalanceResult(){}
}
