/*
 * Callbacks delivering required LoginData and an optional account-binding string reply.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.LoginData

interface WalletView : BaseView {
    fun onDataResult(result: LoginData)
    fun onBindOtherAccount(result: String) {}
}
