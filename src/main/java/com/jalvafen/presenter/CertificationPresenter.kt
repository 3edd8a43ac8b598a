/*
 * Submits a real name and an ID card number, together with a token, to the user service and
 * notifies the view through onCommitResult.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.presenter.view.CertificationView
import com.jalvafen.service.impl.UserServiceImpl

import javax.inject.Inject

class CertificationPresenter  @Inject constructor() : BasePresenter<CertificationView>() {
    @Inject
    lateinit var userServiceImpl: UserServiceImpl


    fun uploadIdCard(token: String,truename: String,idcard: String) {
        if (!checkNetWork()) return
        mView.showLoading()
        userServiceImpl.uploadIdCard(token,truename,idcard).excute(object : BaseSubscriber<BaseData>(mView) {
            override fun onNext(t: BaseData) {
                super.onNext(t)
                // The BaseData payload is dropped because onCommitResult takes no arguments. The
                // view learns only that onNext was reached.
                mView.onCommitResult()
            }
        }, lifecycleProvider)
    }
}
