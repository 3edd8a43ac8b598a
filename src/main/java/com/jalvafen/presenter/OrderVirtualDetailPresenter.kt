/*
 * Requests one virtual order's detail and hands it to the view. When checkNetWork reports false,
 * the method returns without issuing any request, and no loading state is shown before the call.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.OrderVirtualDetail
import com.jalvafen.presenter.view.OrderVirtualDetailView
import com.jalvafen.service.impl.OrderServiceImpl

import javax.inject.Inject

class OrderVirtualDetailPresenter @Inject constructor() : BasePresenter<OrderVirtualDetailView>(){

    /**
     * The injector sets this after construction, so getOrderVirtualDetail must not run before
     * injection.
     */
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

}
