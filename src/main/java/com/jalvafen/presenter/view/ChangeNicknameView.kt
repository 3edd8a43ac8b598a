/*
 * Declares one required, argument-free callback signalling that a nickname change completed.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView

interface ChangeNicknameView : BaseView{
    fun onChangeResult()
}
