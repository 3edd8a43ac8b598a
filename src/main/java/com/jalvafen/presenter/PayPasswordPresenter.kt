/*
 * Drives the pay-password screen for a PayPasswordView, using an injected UserServiceImpl. Each
 * method returns early when checkNetWork fails, and otherwise shows loading and runs the request
 * through excute with the presenter's lifecycleProvider. On success it reports back to the view.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.presenter.view.PayPasswordView
import com.jalvafen.service.impl.UserServiceImpl
import javax.inject.Inject

class PayPasswordPresenter @Inject constructor() : BasePresenter<PayPasswordView>() {


    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    fun setPayPassword(token: String, ver_code: String, pay_password: String) {
        if (!checkNetWork())
            return
        mView.showLoading()
        userServiceImpl.setPayPassword("$token", "$ver_code", "$pay_password")
            .excute(object : BaseSubscriber<BaseData>(mView) {
                override fun onNext(t: BaseData) {
                    super.onNext(t)
                    // The response body is dropped, and the view is told only that the commit
                    // succeeded.
                    mView.onCommitResult()
                }

            }, lifecycleProvider)

    }

    fun getCode(mobile: String, type: Int) {
        if (!checkNetWork())
            return
        mView.showLoading()
        userServiceImpl.sendCode("$mobile", type)
            .excute(object : BaseSubscriber<BaseData>(mView) {
                override fun onNext(t: BaseData) {
                    super.onNext(t)
                    // Only the server message from the send-code response reaches the view, not
                    // the whole BaseData.
                    mView.onCodeResult(t.msg)
                }

            }, lifecycleProvider)

    }



    }
