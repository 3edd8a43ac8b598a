/*
 * Declares one required, argument-free callback that signals a commit finished.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView

interface CertificationView : BaseView{
    fun onCommitResult()
}
