/*
 * Backs a doctor-order evaluation screen: one call loads the order detail for display and another
 * submits a score and text for the same order_goods_id, each after a network check and a loading
 * indicator.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.OrderDoctorDetail
import com.jalvafen.presenter.view.OrderDoctorEvaluateView
import com.jalvafen.service.impl.OrderServiceImpl

import javax.inject.Inject

class OrderDoctorEvaluatePresenter @Inject constructor() : BasePresenter<OrderDoctorEvaluateView>() {
    @Inject
    lateinit var orderServiceImpl: OrderServiceImpl

    /**
     * Same request as OrderDoctorDetailPresenter, but it shows loading first and reports through
     * onDetailResult.
     */
    fun getOrderDoctorDetail(token: String, order_goods_id: String) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        orderServiceImpl.getOrderDoctorDetail(token, order_goods_id)
                .excute(object : BaseSubscriber<OrderDoctorDetail>(mView) {
                    override fun onNext(t: OrderDoctorDetail) {
                        super.onNext(t)
                        mView.onDetailResult(t)
                    }
                }, lifecycleProvider)
    }

    /**
     * score and content go to the service as strings with no checks here; the BaseData reply is
     * not read, and its arrival just triggers onCommitResult.
     */
    fun orderDoctorEvaluate(token: String, order_goods_id: String, score: String, content: String) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        orderServiceImpl.orderDoctorEvaluate(token, order_goods_id, score, content)
                .excute(object : BaseSubscriber<BaseData>(mView) {
                    override fun onNext(t: BaseData) {
                        super.onNext(t)
                        mView.onCommitResult()
                    }
                }, lifecycleProvider)
    }

}
