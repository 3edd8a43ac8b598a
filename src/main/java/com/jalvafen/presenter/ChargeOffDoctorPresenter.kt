/*
 * Loads the charge-off detail for a doctor order, keyed by order_goods_id, through the injected
 * order service, and hands the result to the view. If checkNetWork() fails, nothing is shown and
 * no request is made; otherwise loading appears first.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.ChargeOffDoctorDetail
import com.jalvafen.presenter.view.ChargeOffDoctorView
import com.jalvafen.service.impl.OrderServiceImpl

import javax.inject.Inject

class ChargeOffDoctorPresenter @Inject constructor():BasePresenter<ChargeOffDoctorView>() {

    @Inject
    lateinit var orderServiceImpl: OrderServiceImpl

    fun getOrderDoctorDetail(token:String,order_goods_id:String){
        if (!checkNetWork()){
            return
        }
        mView.showLoading()
        // The token and order_goods_id are forwarded unchanged; the presenter does not check
        // whether either is empty.
        orderServiceImpl.getChargeOffDoctorOrderDetail(token,order_goods_id)
            .excute(object : BaseSubscriber<ChargeOffDoctorDetail>(mView){
                override fun onNext(t: ChargeOffDoctorDetail) {
                    super.onNext(t)
                    // The base onNext runs before the view callback, for each emitted detail.
                    mView.onDoctorResult(t)
                }
            },lifecycleProvider)
    }
}
