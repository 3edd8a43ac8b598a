/*
 * Serves a check screen that makes two independent requests through two injected services. One
 * loads a GeneralCheck detail for a gs_id from the user service and hands the whole object to the
 * view. The other submits a charge-off for that gs_id and a user_id through the order service and
 * returns only the server's message. Each call returns silently when checkNetWork() fails;
 * otherwise it shows loading first and then subscribes, bound to lifecycleProvider.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.GeneralCheck
import com.jalvafen.presenter.view.ChargeOffCheckView
import com.jalvafen.service.impl.OrderServiceImpl
import com.jalvafen.service.impl.UserServiceImpl

import javax.inject.Inject

class ChargeOffCheckPresenter @Inject constructor():BasePresenter<ChargeOffCheckView>() {

    @Inject
    lateinit var orderServiceImpl: OrderServiceImpl

    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    fun getGeneralCheckDetail(token:String,gs_id:String){
        if (!checkNetWork()){
            return
        }
        mView.showLoading()
        userServiceImpl.getGeneralCheckDetail(token,gs_id)
            .excute(object : BaseSubscriber<GeneralCheck>(mView){
                override fun onNext(t: GeneralCheck) {
                    super.onNext(t)
                    // The view gets the parsed GeneralCheck exactly as the subscriber receives it,
                    // after the base onNext has run.
                    mView.onDetailResult(t)
                }
            },lifecycleProvider)
    }

    fun chargeOffCheck(token:String,gs_id:String, user_id:String){
        if (!checkNetWork()){
            return
        }
        mView.showLoading()
        orderServiceImpl.chargeOffCheck(token,gs_id, user_id)
            .excute(object : BaseSubscriber<BaseData>(mView){
                override fun onNext(t: BaseData) {
                    super.onNext(t)
                    // Only msg reaches the view, so any other field of the BaseData response is
                    // dropped here.
                    mView.onChargeResult(t.msg)
                }
            },lifecycleProvider)
    }
}
