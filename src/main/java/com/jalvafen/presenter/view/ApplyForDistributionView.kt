/*
 * A single required callback that carries a commit's String result to the view.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView

interface ApplyForDistributionView : BaseView {
    fun onCommitResult(result: String)
}
