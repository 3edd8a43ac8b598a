/*
 * Fetches one integral-exchange charge-off record, keyed by exchange_log_id, from the injected
 * order service and delivers it to the view through onResult. The network check comes before
 * loading is shown, so an offline call leaves the view untouched.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.ChargeOffIntegral
import com.jalvafen.presenter.view.ChargeOffIntegralView
import com.jalvafen.service.impl.OrderServiceImpl

import javax.inject.Inject

class ChargeOffIntegralPresenter @Inject constructor():BasePresenter<ChargeOffIntegralView>() {

    @Inject
    lateinit var orderServiceImpl: OrderServiceImpl

    fun getChargeOffIntegralDetail(token:String,exchange_log_id:String){
        if (!checkNetWork()){
            return
        }
        mView.showLoading()
        // exchange_log_id is passed through as given; this presenter does not validate or convert
        // it.
        orderServiceImpl.getChargeOffIntegralDetail(token,exchange_log_id)
            .excute(object : BaseSubscriber<ChargeOffIntegral>(mView){
                override fun onNext(t: ChargeOffIntegral) {
                    super.onNext(t)
                    // The full ChargeOffIntegral object reaches the view after the base
                    // subscriber's onNext has run.
                    mView.onResult(t)
                }
            },lifecycleProvider)
    }
}
