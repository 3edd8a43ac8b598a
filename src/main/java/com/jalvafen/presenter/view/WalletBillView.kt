/*
 * Single callback delivering the list of Bill entries to the screen.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.Bill

interface WalletBillView : BaseView {
    fun onDataResult(result: List<Bill>)
}
