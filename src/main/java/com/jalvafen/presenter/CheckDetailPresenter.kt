/*
 * Fetches one general check's detail and its QR code for a CheckDetailView through the injected
 * UserServiceImpl. Each method returns silently when checkNetWork fails. Otherwise it asks the
 * view to show loading, runs the service call with excute and the lifecycleProvider, and forwards
 * the result to a view callback.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.GeneralCheck
import com.jalvafen.presenter.view.CheckDetailView
import com.jalvafen.service.impl.UserServiceImpl

import javax.inject.Inject

class CheckDetailPresenter @Inject constructor() : BasePresenter<CheckDetailView>() {

    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    fun getGeneralCheckDetail(token: String, gs_id: String) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        excute(userServiceImpl.getGeneralCheckDetail(token, gs_id), object : BaseSubscriber<GeneralCheck>(mView) {
            override fun onNext(t: GeneralCheck) {
                super.onNext(t)
                mView.onDetailResult(t)
            }
        }, lifecycleProvider)
    }

    fun getCheckQRCode(token: String, gs_id: String) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        // The QR code arrives as a plain String and goes unchanged to onDataResult; it is keyed by
        // the same token and gs_id pair as the detail request.
        excute(userServiceImpl.getCheckQRCode(token, gs_id), object : BaseSubscriber<String>(mView) {
            override fun onNext(t: String) {
                super.onNext(t)
                mView.onDataResult(t)
            }
        }, lifecycleProvider)
    }
}
