/*
 * A single required callback that receives a commit's String result.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView

interface AddBankCardView : BaseView {
    fun onCommitResult(result: String)
}
