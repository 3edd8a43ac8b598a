/*
 * Loads order details and posts an order evaluation through the injected orderServiceImpl. Each
 * method returns quietly when checkNetWork fails. Otherwise it runs the service call through
 * excute with a BaseSubscriber bound to mView and with lifecycleProvider, and passes the result to
 * the view. None of these methods calls showLoading before its request.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.OrderVirtualDetail
import com.jalvafen.presenter.view.OrderEvaluateView
import com.jalvafen.service.impl.OrderServiceImpl

import javax.inject.Inject

class OrderEvaluatePresenter @Inject constructor() :BasePresenter<OrderEvaluateView>(){

    @Inject
    lateinit var orderServiceImpl:OrderServiceImpl

    fun getOrderVirtualDetail(token:String,order_goods_id:String){
        if (!checkNetWork()) return
        orderServiceImpl.getOrderVirtualDetail(token, order_goods_id).excute(object :BaseSubscriber<OrderVirtualDetail>(mView){
            override fun onNext(t: OrderVirtualDetail) {
                super.onNext(t)
                mView.onDataResult(t)
            }
        },lifecycleProvider)
    }

    /**
     * Real orders use their own service call but yield the same OrderVirtualDetail type, so both
     * detail lookups feed the single onDataResult callback.
     */
    fun getOrderRealDetail(token:String,order_goods_id:String){
        if (!checkNetWork()) return
        orderServiceImpl.getOrderRealDetail(token, order_goods_id).excute(object : BaseSubscriber<OrderVirtualDetail>(mView) {
            override fun onNext(t: OrderVirtualDetail) {
                super.onNext(t)
                mView.onDataResult(t)
            }
        },lifecycleProvider)
    }

    /**
     * Sends both scores as Floats. Only the msg text of the BaseData reply reaches the view,
     * through onEvaluateResult.
     */
    fun evaluateOrder(token:String,order_goods_id:String,content:String,service_score:Float,goods_score:Float){
        if (!checkNetWork()) return
        orderServiceImpl.evaluateOrder(token,order_goods_id,content, service_score,goods_score).excute(object :BaseSubscriber<BaseData>(mView){
            override fun onNext(t: BaseData) {
                super.onNext(t)
                mView.onEvaluateResult(t.msg)
            }
        },lifecycleProvider)
    }
}
