/*
 * Backs the mall order list through the injected orderServiceImpl. It pages orders by status,
 * deletes, cancels and pays orders, and fetches Wx and Ali pay configs. Each method returns
 * without any view callback when checkNetWork fails, and every method except getMallOrders then
 * calls showLoading before its request. Calls run through excute with a BaseSubscriber bound to
 * mView and with lifecycleProvider, and onNext forwards the result or a signal to the view.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.MallOrder
import com.jalvafen.data.entity.WxPayConfig
import com.jalvafen.presenter.view.OrderMallView
import com.jalvafen.service.impl.OrderServiceImpl

import javax.inject.Inject

class OrderMallPresenter @Inject constructor() : BasePresenter<OrderMallView>() {

    @Inject
    lateinit var orderServiceImpl:OrderServiceImpl

    /**
     * Only page and order_status select the rows. The emitted list goes straight to onDataResult,
     * and the presenter keeps no list of its own, so combining pages happens outside it.
     */
    fun getMallOrders(token:String,page:Int,order_status:String){
        if (!checkNetWork()) return
        orderServiceImpl.getMallOrders(token,page,order_status).excute(object :BaseSubscriber<List<MallOrder>>(mView){
            override fun onNext(t: List<MallOrder>) {
                super.onNext(t)
                mView.onDataResult(t)
            }
        },lifecycleProvider)
    }

    /**
     * position is never sent to the service. It is handed back with the reply's msg so the view
     * can tell which list row the delete was for.
     */
    fun deleteOrder(token:String,order_goods_id:String,order_type:String,position:Int){
        if (!checkNetWork()) return
        mView.showLoading()
        orderServiceImpl.deleteOrder(token,order_goods_id,order_type).excute(object :BaseSubscriber<BaseData>(mView){
            override fun onNext(t: BaseData) {
                super.onNext(t)
                mView.onDeleteResult(t.msg,position)
            }
        },lifecycleProvider)
    }

    /**
     * Calls balancePayOrder with type placed before post_pay_password, an argument order that
     * differs from this method's own parameters. onBalanceResult carries no data.
     */
    fun balancePay(token:String,order_id:String,post_pay_password:String,type:String){
        if (!checkNetWork()) return
        mView.showLoading()
        orderServiceImpl.balancePayOrder(token, order_id, type, post_pay_password).excute(object :BaseSubscriber<BaseData>(mView){
            override fun onNext(t: BaseData) {
                super.onNext(t)
                mView.onBalanceResult()
            }
        },lifecycleProvider)
    }

    /**
     * Cancels by order_goods_id. The reply body is dropped and onCancelResult is called without
     * arguments.
     */
    fun cancelPayOrder(token:String,order_goods_id:String,type:String){
        if (!checkNetWork()) return
        mView.showLoading()
        orderServiceImpl.cancelPayOrder(token,order_goods_id,type).excute(object :BaseSubscriber<BaseData>(mView){
            override fun onNext(t: BaseData) {
                super.onNext(t)
                mView.onCancelResult()
            }
        },lifecycleProvider)
    }

    fun getWxPayConfig(token:String,order_id:String,type:String,order_type:String){
        if (!checkNetWork()) return
        mView.showLoading()
        orderServiceImpl.getWxPayConfig(token,order_id,type,order_type).excute(object :BaseSubscriber<WxPayConfig>(mView){
            override fun onNext(t: WxPayConfig) {
                super.onNext(t)
                mView.onWxResult(t)
            }
        },lifecycleProvider)
    }

    /**
     * The Ali config arrives as a String rather than a config object like the Wx one, and is
     * passed as is to onAliResult.
     */
    fun getAliPayConfig(token:String,order_id:String,type:String,order_type:String){
        if (!checkNetWork()) return
        mView.showLoading()
        orderServiceImpl.getAliPayConfig(token,order_id,type,order_type).excute(object :BaseSubscriber<String>(mView){
            override fun onNext(t: String) {
                super.onNext(t)
                mView.onAliResult(t)
            }
        },lifecycleProvider)
    }
}
