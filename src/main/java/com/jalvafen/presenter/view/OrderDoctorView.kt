/*
 * Declares five abstract methods. onResult gets a DoctorOrderConfirm, onWxResult a WxPayConfig,
 * onAliResult and onSubmitResult Strings, and onBalanceResult nothing.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.DoctorOrderConfirm
import com.jalvafen.data.entity.WxPayConfig

interface OrderDoctorView:BaseView{
    fun onResult(result:DoctorOrderConfirm)
    fun onBalanceResult()
    fun onWxResult(result:WxPayConfig)
    fun onAliResult(result:String)
    fun onSubmitResult(result:String)
}
