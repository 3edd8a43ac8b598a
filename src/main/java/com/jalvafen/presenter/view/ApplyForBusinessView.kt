/*
 * Callbacks for a commit's String result and a QiNiuToken; implementers must override both.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.QiNiuToken

interface ApplyForBusinessView : BaseView {
    fun onCommitResult(result: String)
    fun onTokenResult(result: QiNiuToken)
}
