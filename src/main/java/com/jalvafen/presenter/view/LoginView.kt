/*
 * Declares four login-related methods. onLoginResult and onSendResult must be overridden, while
 * onDataResult and onOtherLoginResult default to empty bodies.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.LoginData
import com.jalvafen.data.entity.OtherLoginData

interface LoginView:BaseView{
    fun onLoginResult(result:LoginData)
    fun onSendResult(result:String)
    fun onDataResult(result:LoginData){}
    fun onOtherLoginResult(result:OtherLoginData){}
}
