/*
 * Confirms a charge-off for one order item through the injected order service and reports the
 * server's message to the view. When checkNetWork() fails, nothing happens; otherwise loading is
 * shown before the request.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.presenter.view.ChargeOffView
import com.jalvafen.service.impl.OrderServiceImpl

import javax.inject.Inject

class ChargeOffPresenter @Inject constructor(): BasePresenter<ChargeOffView>() {

    @Inject
    lateinit var orderServiceImpl: OrderServiceImpl

    fun checkOrder(token:String,order_goods_id:String,type:String){
        if (!checkNetWork()){
            return
        }
        mView.showLoading()
        // type is forwarded as a raw String, so the service decides how each value is interpreted.
        orderServiceImpl.checkOrder(token,order_goods_id,type)
            .excute(object : BaseSubscriber<BaseData>(mView){
                override fun onNext(t: BaseData) {
                    super.onNext(t)
                    // The view gets only msg; the rest of BaseData is not used.
                    mView.onCheckResult(t.msg)
                }
            },lifecycleProvider)
    }
}
