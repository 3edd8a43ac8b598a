/*
 * Required callbacks that deliver a commit result, a QiNiuToken and a delete's String result; none
 * has a default body.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.QiNiuToken

interface AddRecordView : BaseView {
    fun onCommitResult()
    fun onTokenResult(result: QiNiuToken)
    fun onDeleteResult(result: String)
}
