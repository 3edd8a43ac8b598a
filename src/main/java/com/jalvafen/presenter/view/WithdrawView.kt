/*
 * Callbacks delivering LoginData and a string withdraw reply, plus an optional account-binding
 * reply.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.LoginData

interface WithdrawView : BaseView {
    fun onDataResult(result: LoginData)
    fun onResult(result: String)
    fun onBindOtherAccount(result: String) {}

}
