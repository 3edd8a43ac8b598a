/*
 * Loads the XiDe order detail used for charge-off, keyed by order_goods_id, and hands it to an
 * OrderXiDeDetailView. The call is skipped when checkNetWork() fails; otherwise loading is shown
 * before the order service request is subscribed.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.OrderXiDeDetail
import com.jalvafen.presenter.view.OrderXiDeDetailView
import com.jalvafen.service.impl.OrderServiceImpl

import javax.inject.Inject

class ChargeOffOrderXiDeDetailPresenter @Inject constructor():BasePresenter<OrderXiDeDetailView>() {

    @Inject
    lateinit var orderServiceImpl: OrderServiceImpl

    fun getOrderXiDeDetail(token:String, order_goods_id:String){
        if (!checkNetWork()){
            return
        }
        mView.showLoading()
        // The token and order_goods_id go to the service as received, with no empty or format
        // check here.
        orderServiceImpl.getChargeOffXiDeOrderDetail(token, order_goods_id)
            .excute(object : BaseSubscriber<OrderXiDeDetail>(mView){
                override fun onNext(t: OrderXiDeDetail) {
                    super.onNext(t)
                    // onDataResult receives the parsed detail object, after the base subscriber's
                    // onNext has run.
                    mView.onDataResult(t)
                }
            },lifecycleProvider)
    }
}
