/*
 * Drives a booking and payment screen. It lists options, fetches the pro and room lists for one
 * xd_id, prices a chosen combination, submits an order, requests balance, WeChat or Alipay
 * payment, and lists hospital areas. Requests go to three injected services, and each result
 * reaches its own view callback. The presenter keeps no state between calls, so the view decides
 * their order and holds any values passed from one call to the next. Every method skips the
 * request when checkNetWork returns false.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.prinoza.baselibrary.utils.LoginUtils
import com.jalvafen.data.entity.HappyOne
import com.jalvafen.data.entity.HappyOnePro
import com.jalvafen.data.entity.HappyOneRoom
import com.jalvafen.data.entity.HospitalArea
import com.jalvafen.data.entity.WxPayConfig
import com.jalvafen.presenter.view.XiDeOneAndOneView
import com.jalvafen.service.impl.DoctorServiceImpl
import com.jalvafen.service.impl.HappyServiceImpl
import com.jalvafen.service.impl.OrderServiceImpl

import javax.inject.Inject

class XiDeOneAndOnePresenter @Inject constructor() : BasePresenter<XiDeOneAndOneView>() {


    /**
     * All three services are lateinit field injections, so calling any method before injection
     * throws.
     */
    @Inject
    lateinit var doctorServiceImpl: DoctorServiceImpl

    @Inject
    lateinit var happyServiceImpl: HappyServiceImpl

    @Inject
    lateinit var orderServiceImpl: OrderServiceImpl

    fun getHappyOne() {
        if (!checkNetWork()) return
        mView.showLoading()
        happyServiceImpl.getHappyOne().excute(object : BaseSubscriber<List<HappyOne>>(mView) {
            override fun onNext(t: List<HappyOne>) {
                super.onNext(t)
                mView.onHappyOneResult(t)
            }
        }, lifecycleProvider)
    }

    /**
     * Takes the same xd_id that getHappyRoom, getRealMoney and submitOrder also take.
     */
    fun getHappyPro(xd_id: String) {
        if (!checkNetWork()) return
        mView.showLoading()
        happyServiceImpl.getHappyPro(xd_id).excute(object : BaseSubscriber<List<HappyOnePro>>(mView) {
            override fun onNext(t: List<HappyOnePro>) {
                super.onNext(t)
                mView.onProResult(t)
            }
        }, lifecycleProvider)
    }

    fun getHappyRoom(xd_id: String) {
        if (!checkNetWork()) return
        mView.showLoading()
        happyServiceImpl.getHappyRoom(xd_id).excute(object : BaseSubscriber<List<HappyOneRoom>>(mView) {
            override fun onNext(t: List<HappyOneRoom>) {
                super.onNext(t)
                mView.onRoomResult(t)
            }
        }, lifecycleProvider)
    }

    /**
     * The price comes back as a String and is forwarded without parsing. submitOrder later needs
     * these same three ids plus hospital_area_id.
     */
    fun getRealMoney(pro_id: String, hou_id: String, xd_id: String) {
        if (!checkNetWork()) return
        mView.showLoading()
        happyServiceImpl.getRealMoney(pro_id, hou_id, xd_id).excute(object : BaseSubscriber<String>(mView) {
            override fun onNext(t: String) {
                super.onNext(t)
                mView.onGetRealMoneyResult(t)
            }
        }, lifecycleProvider)
    }

    /**
     * The returned String goes straight to onCommitResult and is not stored here.
     */
    fun submitOrder(pro_id: String, hou_id: String, xd_id: String, hospital_area_id: String) {
        if (!checkNetWork()) return
        mView.showLoading()
        happyServiceImpl.submitOrder(pro_id, hou_id, xd_id, hospital_area_id).excute(object : BaseSubscriber<String>(mView) {
            override fun onNext(t: String) {
                super.onNext(t)
                mView.onCommitResult(t)
            }
        }, lifecycleProvider)
    }

    /**
     * Authenticates with LoginUtils.getAuthId() rather than a caller-supplied token. The BaseData
     * body is ignored, because onBalanceResult takes no argument, so success is signalled only by
     * onNext firing.
     */
    fun balancePay(order_id: String, post_pay_password: String, type: String) {
        if (!checkNetWork()) return
        mView.showLoading()
        orderServiceImpl.balancePay(LoginUtils.getAuthId(), order_id, post_pay_password, type).excute(object : BaseSubscriber<BaseData>(mView) {
            override fun onNext(t: BaseData) {
                super.onNext(t)
                mView.onBalanceResult()
            }
        }, lifecycleProvider)
    }

    /**
     * Yields a structured WxPayConfig, while getAliPayConfig returns a plain String. Both take the
     * same four arguments.
     */
    fun getWxPayConfig(token: String, order_id: String, type: String, order_type: String) {
        if (!checkNetWork()) return
        mView.showLoading()
        orderServiceImpl.getWxPayConfig(token, order_id, type, order_type).excute(object : BaseSubscriber<WxPayConfig>(mView) {
            override fun onNext(t: WxPayConfig) {
                super.onNext(t)
                mView.onWxResult(t)
            }
        }, lifecycleProvider)
    }

    fun getAliPayConfig(token: String, order_id: String, type: String, order_type: String) {
        if (!checkNetWork()) return
        mView.showLoading()
        orderServiceImpl.getAliPayConfig(token, order_id, type, order_type).excute(object : BaseSubscriber<String>(mView) {
            override fun onNext(t: String) {
                super.onNext(t)
                mView.onAliResult(t)
            }
        }, lifecycleProvider)
    }

    /**
     * This is the only method that uses doctorServiceImpl.
     */
    fun getHospitalArea() {
        if (!checkNetWork()) return
        mView.showLoading()
        doctorServiceImpl.getHospitalArea().excute(object : BaseSubscriber<List<HospitalArea>>(mView) {
            override fun onNext(t: List<HospitalArea>) {
                super.onNext(t)
                mView.onHospitalAreaResult(t)
            }
        }, lifecycleProvider)
    }
}
