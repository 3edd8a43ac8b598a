/*
 * Fetches order detail for a refund screen and submits the refund itself. Each call checks the
 * network, builds a request through the injected orderServiceImpl and reports success to the
 * shared view. Virtual and real detail both arrive as OrderVirtualDetail and go to the same
 * onDataResult, while doctor detail has its own onDoctorResult callback. None of these methods
 * calls showLoading first.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.OrderDoctorDetail
import com.jalvafen.data.entity.OrderVirtualDetail
import com.jalvafen.presenter.view.OrderProductRefundView
import com.jalvafen.service.impl.OrderServiceImpl

import javax.inject.Inject

class OrderProductRefundPresenter @Inject constructor() : BasePresenter<OrderProductRefundView>() {

    @Inject
    lateinit var orderServiceImpl: OrderServiceImpl

    fun getOrderVirtualDetail(token:String,order_goods_id:String){
        if(!checkNetWork()) return
        orderServiceImpl.getOrderVirtualDetail(token,order_goods_id)
                .excute(object : BaseSubscriber<OrderVirtualDetail>(mView) {
                    override fun onNext(t: OrderVirtualDetail) {
                        super.onNext(t)
                        mView.onDataResult(t)
                    }
                },lifecycleProvider)
    }


    /**
     * This calls the real-order endpoint but types the result as OrderVirtualDetail, so the view
     * receives it through the same onDataResult as the virtual case and cannot tell which request
     * produced it.
     */
    fun getOrderRealDetail(token:String,order_goods_id:String){
        if(!checkNetWork()) return
        orderServiceImpl.getOrderRealDetail(token,order_goods_id)
                .excute(object : BaseSubscriber<OrderVirtualDetail>(mView) {
                    override fun onNext(t: OrderVirtualDetail) {
                        super.onNext(t)
                        mView.onDataResult(t)
                    }
                },lifecycleProvider)
    }

    fun getOrderDoctorDetail(token:String,order_goods_id:String){
        if(!checkNetWork()) return
        orderServiceImpl.getOrderDoctorDetail(token,order_goods_id)
                .excute(object : BaseSubscriber<OrderDoctorDetail>(mView) {
                    override fun onNext(t: OrderDoctorDetail) {
                        super.onNext(t)
                        mView.onDoctorResult(t)
                    }
                },lifecycleProvider)
    }

    /**
     * All five arguments pass through unchanged, and only the response message reaches the view,
     * through onRefundResult.
     */
    fun refundOrder(token:String,order_goods_id: String,order_type: String,refund_reason:String,refund_state:String){
        if(!checkNetWork()) return
        orderServiceImpl.refundOrder(token,order_goods_id,order_type,refund_reason,refund_state)
                .excute(object : BaseSubscriber<BaseData>(mView) {
                    override fun onNext(t: BaseData) {
                        super.onNext(t)
                        mView.onRefundResult(t.msg)
                    }
                },lifecycleProvider)
    }
}
