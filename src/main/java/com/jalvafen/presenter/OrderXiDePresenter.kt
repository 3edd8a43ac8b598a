/*
 * Drives an order list screen: it pages through two kinds of order lists and runs per-order
 * actions for deleting, balance payment, balancePayByJf payment and cancelling. Every method
 * returns early when checkNetWork is false, then subscribes to an orderServiceImpl observable with
 * lifecycleProvider and reports success to the shared OrderXiDeView. The list loads skip
 * showLoading, while each action calls it before its request.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.MallOrder
import com.jalvafen.presenter.view.OrderXiDeView
import com.jalvafen.service.impl.OrderServiceImpl

import javax.inject.Inject

class OrderXiDePresenter @Inject constructor() : BasePresenter<OrderXiDeView>(){

    @Inject
    lateinit var orderServiceImpl: OrderServiceImpl

    /**
     * page and order_status pass straight through, and the list goes to onDataResult, the same
     * callback getWishOrders uses, so the view cannot tell the two sources apart from the callback
     * alone.
     */
    fun getXiDeOrders(token:String,page:Int,order_status:String){
        if(!checkNetWork()) return
        orderServiceImpl.getXiDeOrders(token,page,order_status)
                .excute(object : BaseSubscriber<List<MallOrder>>(mView) {
                    override fun onNext(t: List<MallOrder>) {
                        super.onNext(t)
                        mView.onDataResult(t)
                    }
                },lifecycleProvider)
    }

    fun getWishOrders(token:String,page:Int,order_status:String){
        if(!checkNetWork()) return
        orderServiceImpl.getWishOrders(token,page,order_status)
                .excute(object : BaseSubscriber<List<MallOrder>>(mView) {
                    override fun onNext(t: List<MallOrder>) {
                        super.onNext(t)
                        mView.onDataResult(t)
                    }
                },lifecycleProvider)
    }

    /**
     * position never reaches the service; the subscriber captures it and hands it back with the
     * message so the view can match the result to a list entry.
     */
    fun deleteOrder(token:String,order_goods_id:String,order_type:String,position:Int){
        if(!checkNetWork()) return
        mView.showLoading()
        orderServiceImpl.deleteOrder(token,order_goods_id,order_type)
                .excute(object : BaseSubscriber<BaseData>(mView) {
                    override fun onNext(t: BaseData) {
                        super.onNext(t)
                        mView.onDeleteResult(t.msg,position)
                    }
                },lifecycleProvider)
    }

    fun balancePay(token:String,order_id:String,post_pay_password:String,type:String){
        if(!checkNetWork()) return
        mView.showLoading()
        // The service takes type before post_pay_password, the reverse of this method's parameter
        // order, so keep the two orders in step when editing.
        orderServiceImpl.balancePayOrder(token,order_id,type,post_pay_password)
                .excute(object : BaseSubscriber<BaseData>(mView) {
                    override fun onNext(t: BaseData) {
                        super.onNext(t)
                        mView.onBalanceResult()
                    }
                },lifecycleProvider)
    }

    fun balancePayByJf(token:String,order_id:String,post_pay_password:String,type:String,suid:Int){
        if(!checkNetWork()) return
        mView.showLoading()
        // Here the arguments keep the method's own order, with suid appended, and success reaches
        // onJfBalanceResult without any response data.
        orderServiceImpl.balancePayByJf(token,order_id,post_pay_password,type,suid)
                .excute(object : BaseSubscriber<BaseData>(mView) {
                    override fun onNext(t: BaseData) {
                        super.onNext(t)
                        mView.onJfBalanceResult()
                    }
                },lifecycleProvider)
    }

    fun cancelPayOrder(token:String,order_goods_id: String,type:String){
        if(!checkNetWork()) return
        mView.showLoading()
        orderServiceImpl.cancelPayOrder(token,order_goods_id,type)
                .excute(object : BaseSubscriber<BaseData>(mView) {
                    override fun onNext(t: BaseData) {
                        super.onNext(t)
                        // Success passes no message, so only the fact of completion reaches the
                        // view.
                        mView.onCancelResult()
                    }
                },lifecycleProvider)
    }

}
