/*
 * Single payload-free callback signalling to the screen that a check has completed.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView

interface RegisterView : BaseView {
    fun onCheckResult()
}
