/*
 * Drives booking and payment for a doctor order. Each method first calls checkNetWork and stops if
 * it fails. Otherwise it calls showLoading, starts a call on the injected doctor or order service,
 * and forwards the emitted value to a matching view callback. Every request runs through excute
 * with a BaseSubscriber bound to mView and with the presenter's lifecycleProvider. Confirmation
 * and submission go through doctorServiceImpl, while balance payment and the Wx and Ali pay config
 * lookups go through orderServiceImpl. Both services are lateinit injected fields, so injection
 * must happen before any method is called.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.DoctorOrderConfirm
import com.jalvafen.data.entity.WxPayConfig
import com.jalvafen.presenter.view.OrderDoctorView
import com.jalvafen.service.impl.DoctorServiceImpl
import com.jalvafen.service.impl.OrderServiceImpl

import javax.inject.Inject

class OrderDoctorPresenter @Inject constructor() : BasePresenter<OrderDoctorView>() {

    @Inject
    lateinit var doctorServiceImpl: DoctorServiceImpl

    @Inject
    lateinit var orderServiceImpl: OrderServiceImpl

    /**
     * Fetches the confirmation data for the given doctor, work plan and visit time, and passes it
     * unchanged to onResult.
     */
    fun getDoctorOrderConfirm(doctor_id: String, work_plan_id: String, see_doctor_time: String, token: String) {
        // When checkNetWork fails, the method returns before showLoading, so the view gets no
        // callback at all for this request.
        if (!checkNetWork()) return
        mView.showLoading()
        doctorServiceImpl.getDoctorOrderConfirm(doctor_id, work_plan_id, see_doctor_time, token).excute(object : BaseSubscriber<DoctorOrderConfirm>(mView) {
            override fun onNext(t: DoctorOrderConfirm) {
                super.onNext(t)
                mView.onResult(t)
            }
        },lifecycleProvider)
    }

    /**
     * Submits the booking with see_doctor_time and see_time_stamp as separate arguments, and hands
     * the service's String reply as is to onSubmitResult.
     */
    fun submitDoctorOrder(work_plan_id: String, name: String, mobile: String, token: String, see_doctor_time: String, see_time_stamp: String) {
        if (!checkNetWork()) return
        mView.showLoading()
        doctorServiceImpl.submitDoctorOrder(work_plan_id, name, mobile, token, see_doctor_time, see_time_stamp).excute(object : BaseSubscriber<String>(mView) {
            override fun onNext(t: String) {
                super.onNext(t)
                mView.onSubmitResult(t)
            }
        },lifecycleProvider)
    }

    /**
     * Pays the order from balance. The BaseData payload is never read, so onBalanceResult only
     * signals that onNext fired.
     */
    fun balancePay(token:String,order_id:String,post_pay_password:String,type:String){
        if (!checkNetWork()) return
        mView.showLoading()
        orderServiceImpl.balancePay(token,order_id,post_pay_password,type).excute(object :BaseSubscriber<BaseData>(mView){
            override fun onNext(t: BaseData) {
                super.onNext(t)
                mView.onBalanceResult()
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
     * Unlike the Wx config, which arrives as a WxPayConfig object, the Ali config arrives as a
     * plain String and goes to onAliResult.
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
