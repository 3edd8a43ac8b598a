/*
 * Backs the order-confirm screen, where every public method follows one path: check the network,
 * show loading, call the order or user service, and on success forward the result to one
 * OrderConfirmView callback from onNext after super.onNext. Order creation, balance payment,
 * payment config and address loading all take that path, and each subscription is bound to
 * lifecycleProvider. If the network check fails, the method returns at once and the view gets no
 * callback.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.Address
import com.jalvafen.data.entity.WxPayConfig
import com.jalvafen.presenter.view.OrderConfirmView
import com.jalvafen.service.impl.OrderServiceImpl
import com.jalvafen.service.impl.UserServiceImpl

import javax.inject.Inject

/**
 * 订单确认api
 */
class OrderConfirmPresenter @Inject constructor() : BasePresenter<OrderConfirmView>() {
    /**
     * Filled by injection after construction; any call that reaches it before injection fails on
     * the lateinit access.
     */
    @Inject
    lateinit var orderServiceImpl: OrderServiceImpl

    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    /**
     * Creates an order from the given fields without a suid; the order service's String result
     * goes to onOrderCreate unchanged.
     */
    fun orderCommit(token: String, address_id: String, type: String, goods_num: String, goods_type_id: String,
                    goods_id: String, order_id: String, cart_id: String, share_user_id: String, delivery_type: Int, delivery_fee: String) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        orderServiceImpl.orderCommit(token, address_id, type, goods_num, goods_type_id,
                goods_id, order_id, cart_id, share_user_id, delivery_type, delivery_fee)
                .excute(object : BaseSubscriber<String>(mView) {
                    override fun onNext(t: String) {
                        super.onNext(t)
                        mView.onOrderCreate(t)
                    }
                }, lifecycleProvider)
    }

    /**
     * Overload that also sends suid, placed between share_user_id and delivery_type in the service
     * call; its result is handled the same way as the shorter form.
     */
    fun orderCommit(token: String, address_id: String, type: String, goods_num: String, goods_type_id: String,
                    goods_id: String, order_id: String, cart_id: String, share_user_id: String, suid: Int, delivery_type: Int, delivery_fee: String) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        orderServiceImpl.orderCommit(token, address_id, type, goods_num, goods_type_id, goods_id, order_id, cart_id, share_user_id, suid, delivery_type, delivery_fee).excute(object : BaseSubscriber<String>(mView) {
            override fun onNext(t: String) {
                super.onNext(t)
                mView.onOrderCreate(t)
            }
        }, lifecycleProvider)
    }

    /**
     * Pays the order from balance with the pay password; the BaseData reply is not read, only its
     * arrival triggers onBalanceResult.
     */
    fun balancePay(token: String, order_id: String, post_pay_password: String, type: String) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        orderServiceImpl.balancePay(token, order_id, post_pay_password, type)
                .excute(object : BaseSubscriber<BaseData>(mView) {
                    override fun onNext(t: BaseData) {
                        super.onNext(t)
                        mView.onBalanceResult()
                    }
                }, lifecycleProvider)
    }

    /**
     * Same as balancePay but passes suid to balancePayByJf and reports through onJfBalanceResult,
     * so the view can tell the two payments apart.
     */
    fun balancePayByJf(token: String, order_id: String, post_pay_password: String, type: String, suid: Int) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        orderServiceImpl.balancePayByJf(token, order_id, post_pay_password, type, suid)
                .excute(object : BaseSubscriber<BaseData>(mView) {
                    override fun onNext(t: BaseData) {
                        super.onNext(t)
                        mView.onJfBalanceResult()
                    }
                }, lifecycleProvider)
    }

    /**
     * Loads addresses from the user service rather than the order service and passes the list to
     * onResult.
     */
    fun getAddress(token: String) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        userServiceImpl.getAddress(token)
                .excute(object : BaseSubscriber<List<Address>>(mView) {
                    override fun onNext(t: List<Address>) {
                        super.onNext(t)
                        mView.onResult(t)
                    }
                }, lifecycleProvider)
    }

    /**
     * Fetches the WxPayConfig for this order_id and order_type and hands it to onWxResult.
     */
    fun getWxPayConfig(token: String, order_id: String, type: String, order_type: String) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        orderServiceImpl.getWxPayConfig(token, order_id, type, order_type)
                .excute(object : BaseSubscriber<WxPayConfig>(mView) {
                    override fun onNext(t: WxPayConfig) {
                        super.onNext(t)
                        mView.onWxResult(t)
                    }
                }, lifecycleProvider)
    }

    /**
     * Unlike getWxPayConfig, this response is a plain String, passed to onAliResult as is.
     */
    fun getAliPayConfig(token: String, order_id: String, type: String, order_type: String) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        orderServiceImpl.getAliPayConfig(token, order_id, type, order_type)
                .excute(object : BaseSubscriber<String>(mView) {
                    override fun onNext(t: String) {
                        super.onNext(t)
                        mView.onAliResult(t)
                    }
                }, lifecycleProvider)
    }

}
