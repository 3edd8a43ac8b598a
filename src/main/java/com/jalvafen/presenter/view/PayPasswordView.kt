/*
 * Callbacks for a pay-password screen: a string code reply and a payload-free commit completion.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView

interface PayPasswordView : BaseView {
    fun onCodeResult(result: String)
    fun onCommitResult()
}
