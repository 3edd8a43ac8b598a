/*
 * Loads one real order's detail and confirms its receipt. Each request is guarded by checkNetWork
 * and answered through the view once the service emits.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.OrderVirtualDetail
import com.jalvafen.presenter.view.OrderRealDetailView
import com.jalvafen.service.impl.OrderServiceImpl

import javax.inject.Inject

class OrderRealDetailPresenter @Inject constructor() : BasePresenter<OrderRealDetailView>(){

    @Inject
    lateinit var orderServiceImpl: OrderServiceImpl

    /**
     * Unlike confirmReceived, this fetch does not call showLoading, and its result is typed as
     * OrderVirtualDetail.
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

    fun confirmReceived(token:String,order_goods_id:String){
        if(!checkNetWork()) return
        // This runs only after the network check passes, so an offline device gets no loading
        // indicator from here; the confirmation message goes to onConfirmResult.
        mView.showLoading()
        orderServiceImpl.confirmReceived(token,order_goods_id)
                .excute(object : BaseSubscriber<BaseData>(mView) {
                    override fun onNext(t: BaseData) {
                        super.onNext(t)
                        mView.onConfirmResult(t.msg)
                    }
                },lifecycleProvider)
    }

}
