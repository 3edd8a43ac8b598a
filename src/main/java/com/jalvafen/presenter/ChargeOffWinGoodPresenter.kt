/*
 * Handles a prize-goods charge-off screen with two separate calls to the injected order service.
 * One loads the WinGood detail for a log_id; the other confirms the charge-off through the same
 * checkOrder request used by ChargeOffPresenter. Each call returns early when checkNetWork()
 * fails, and otherwise shows loading first and then subscribes with lifecycleProvider.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.WinGood
import com.jalvafen.presenter.view.ChargeOffWinGoodView
import com.jalvafen.service.impl.OrderServiceImpl

import javax.inject.Inject

class ChargeOffWinGoodPresenter @Inject constructor():BasePresenter<ChargeOffWinGoodView>() {

    @Inject
    lateinit var orderServiceImpl: OrderServiceImpl

    fun checkOrder(token:String,order_goods_id:String,type:String){
        if (!checkNetWork()){
            return
        }
        mView.showLoading()
        // The arguments are the same as ChargeOffPresenter.checkOrder, so both screens reach the
        // same service endpoint with their own type value.
        orderServiceImpl.checkOrder(token,order_goods_id,type)
            .excute(object : BaseSubscriber<BaseData>(mView){
                override fun onNext(t: BaseData) {
                    super.onNext(t)
                    // Only the response message is surfaced; the view is not handed any updated
                    // WinGood.
                    mView.onCheckResult(t.msg)
                }
            },lifecycleProvider)
    }

    fun getChargeOffWinGoodDetail(token:String,log_id:String){
        if (!checkNetWork()){
            return
        }
        mView.showLoading()
        // log_id identifies the record here, unlike checkOrder, which is keyed by order_goods_id.
        orderServiceImpl.getChargeOffWinGoodDetail(token,log_id)
            .excute(object : BaseSubscriber<WinGood>(mView){
                override fun onNext(t: WinGood) {
                    super.onNext(t)
                    // The WinGood arrives at the view unchanged, after the base onNext has run.
                    mView.onDataResult(t)
                }
            },lifecycleProvider)
    }
}
