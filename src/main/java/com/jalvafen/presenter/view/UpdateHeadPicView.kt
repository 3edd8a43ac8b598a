/*
 * Callbacks for a profile screen: update and logout string replies and a QiNiuToken are required,
 * while user info and account binding are optional.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.LoginData
import com.jalvafen.data.entity.QiNiuToken

interface UpdateHeadPicView : BaseView {
    fun onUpdateResult(result: String)
    fun onLoginOutResult(result: String)
    fun onTokenResult(result: QiNiuToken)
    fun onUserInfoResult(result: LoginData) {}
    fun onBindOtherAccount(result: String) {}

}
