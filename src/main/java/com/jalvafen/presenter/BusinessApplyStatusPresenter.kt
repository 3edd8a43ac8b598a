/*
 * Sends a business status request for the given token and passes the returned BusinessStatus to
 * the view's onDataResult. It shows loading first and returns with no callback when checkNetWork
 * is false. The request is bound to lifecycleProvider through excute.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.BusinessStatus
import com.jalvafen.presenter.view.BusinessApplyStatusView
import com.jalvafen.service.impl.UserServiceImpl

import javax.inject.Inject

class BusinessApplyStatusPresenter @Inject constructor() : BasePresenter<BusinessApplyStatusView>() {
    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    fun applyForBusinessStatus(token: String) {
        if (!checkNetWork()) return
        mView.showLoading()
        userServiceImpl.applyForBusinessStatus(token).excute(object : BaseSubscriber<BusinessStatus>(mView) {
            override fun onNext(t: BusinessStatus) {
                super.onNext(t)
                mView.onDataResult(t)
            }
        }, lifecycleProvider)
    }
}
