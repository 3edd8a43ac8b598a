/*
 * Callbacks a presenter uses to deliver doctor detail, order detail and a refund string reply to
 * the screen that implements them.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.OrderDoctorDetail
import com.jalvafen.data.entity.OrderVirtualDetail

interface OrderProductRefundView : BaseView {
    fun onDoctorResult(result: OrderDoctorDetail)
    fun onDataResult(result: OrderVirtualDetail)
    fun onRefundResult(result: String)
}
