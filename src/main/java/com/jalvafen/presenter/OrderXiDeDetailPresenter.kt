/*
 * Shows loading, then fetches one order's OrderXiDeDetail through orderServiceImpl and passes it
 * to the view's onDataResult.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.OrderXiDeDetail
import com.jalvafen.presenter.view.OrderXiDeDetailView
import com.jalvafen.service.impl.OrderServiceImpl

import javax.inject.Inject

class OrderXiDeDetailPresenter @Inject constructor() : BasePresenter<OrderXiDeDetailView>(){

    /**
     * Injected after construction; getOrderXiDeDetail reads it only once the network check has
     * passed.
     */
    @Inject
    lateinit var orderServiceImpl: OrderServiceImpl

    fun getOrderXiDeDetail(token:String,order_goods_id:String){
        // The check comes before showLoading, so with no network the view is neither put into
        // loading nor given any callback from this method.
        if(!checkNetWork()) return
        mView.showLoading()
        orderServiceImpl.getOrderXiDeDetail(token,order_goods_id)
                .excute(object : BaseSubscriber<OrderXiDeDetail>(mView) {
                    override fun onNext(t: OrderXiDeDetail) {
                        super.onNext(t)
                        mView.onDataResult(t)
                    }
                },lifecycleProvider)
    }
}
