/*
 * Retrieves the charge-off detail for a product order by order_goods_id and passes it to the view
 * as onVirtualResult. A failed checkNetWork() aborts the call before loading is shown; otherwise
 * the request is bound to lifecycleProvider through excute.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.ChargeOffOrderDetail
import com.jalvafen.presenter.view.ChargeOffMallView
import com.jalvafen.service.impl.OrderServiceImpl

import javax.inject.Inject

class ChargeOffMallPresenter @Inject constructor():BasePresenter<ChargeOffMallView>() {

    @Inject
    lateinit var orderServiceImpl: OrderServiceImpl

    fun getOrderVirtualDetail(token:String,order_goods_id:String){
        if (!checkNetWork()){
            return
        }
        mView.showLoading()
        // Although the method is named getOrderVirtualDetail, the service call made here is
        // getChargeOffProductOrderDetail.
        orderServiceImpl.getChargeOffProductOrderDetail(token,order_goods_id)
            .excute(object : BaseSubscriber<ChargeOffOrderDetail>(mView){
                override fun onNext(t: ChargeOffOrderDetail) {
                    super.onNext(t)
                    // The view receives the ChargeOffOrderDetail unchanged, after the base onNext
                    // has run.
                    mView.onVirtualResult(t)
                }
            },lifecycleProvider)
    }
}
