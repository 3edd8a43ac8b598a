/*
 * Loads the doctor-order detail for one order_goods_id through the injected order service and
 * passes the OrderDoctorDetail to the view's onDataResult.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.OrderDoctorDetail
import com.jalvafen.presenter.view.OrderDoctorDetailView
import com.jalvafen.service.impl.OrderServiceImpl

import javax.inject.Inject

class OrderDoctorDetailPresenter @Inject constructor() : BasePresenter<OrderDoctorDetailView>() {
    @Inject
    lateinit var orderServiceImpl: OrderServiceImpl

    fun getOrderDoctorDetail(token: String, order_goods_id: String) {
        if (!checkNetWork()) {
            return
        }
        // Unlike the other presenters here, no showLoading call comes before this request; after
        // the network check it goes straight to the service.
        orderServiceImpl.getOrderDoctorDetail(token, order_goods_id)
                .excute(object : BaseSubscriber<OrderDoctorDetail>(mView) {
                    override fun onNext(t: OrderDoctorDetail) {
                        super.onNext(t)
                        mView.onDataResult(t)
                    }
                }, lifecycleProvider)
    }


}
