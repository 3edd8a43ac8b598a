/*
 * Declares one required callback that passes a check result as a string.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView

interface ChargeOffView :BaseView{
    fun onCheckResult(result: String)
}
