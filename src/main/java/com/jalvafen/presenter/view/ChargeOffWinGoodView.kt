/*
 * Declares two required callbacks: WinGood data and a string check result.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.WinGood

interface ChargeOffWinGoodView :BaseView{
    fun onDataResult(result: WinGood)

    fun onCheckResult(result: String)
}
