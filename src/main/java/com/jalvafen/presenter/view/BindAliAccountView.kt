/*
 * A single required, parameterless callback that signals a commit result.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView

interface BindAliAccountView : BaseView {
    fun onCommitResult()
}
