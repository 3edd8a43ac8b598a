/*
 * Single callback delivering one loaded OrderXiDeDetail to the implementing screen.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.OrderXiDeDetail

interface OrderXiDeDetailView : BaseView {
    fun onDataResult(result: OrderXiDeDetail)
}
