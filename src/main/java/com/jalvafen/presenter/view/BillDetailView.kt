/*
 * A single required callback that delivers one BillDetail to the view.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.BillDetail

interface BillDetailView : BaseView {
    fun onDataResult(result: BillDetail)
}
