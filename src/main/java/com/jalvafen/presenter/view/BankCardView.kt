/*
 * A single required callback that hands the view a BankCard list.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.BankCard

interface BankCardView : BaseView {
    fun onDataResult(result: List<BankCard>)
}
