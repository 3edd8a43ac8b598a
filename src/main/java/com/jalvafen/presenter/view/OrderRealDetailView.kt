/*
 * Callbacks for an order detail screen: the loaded order, plus string replies to confirm and
 * refund requests.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.OrderVirtualDetail

interface OrderRealDetailView : BaseView {
    fun onDataResult(result: OrderVirtualDetail)
    fun onConfirmResult(result: String)
    fun onRefundResult(result: String)
}
