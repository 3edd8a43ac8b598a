/*
 * Callbacks for a password setup screen; only onRegisterResult must be implemented, and the
 * LoginData callbacks are optional.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.LoginData

interface SetNewPwdView : BaseView {
    fun onRegisterResult()
    fun onDataResult(result: LoginData) {}
    fun onBindResult(result: LoginData) {}

}
