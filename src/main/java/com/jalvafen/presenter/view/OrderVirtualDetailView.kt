/*
 * Single callback through which a presenter hands its screen one loaded order detail.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.OrderVirtualDetail

interface OrderVirtualDetailView : BaseView {
    fun onDataResult(result: OrderVirtualDetail)
}
