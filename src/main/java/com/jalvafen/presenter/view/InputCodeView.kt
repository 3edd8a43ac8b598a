/*
 * Declares three methods. onBindResult defaults to doing nothing, while onSendResult and
 * onCheckResult must be overridden.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.LoginData

interface InputCodeView:BaseView{
    fun onSendResult(result:String)
    fun onCheckResult()
    fun onBindResult(result:LoginData){}
}
