/*
 * Sends a distribution application for the given token and passes the server's message to the
 * view. When the network check fails, no indicator is shown and no request is sent.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.presenter.view.ApplyForDistributionView
import com.jalvafen.service.impl.UserServiceImpl

import javax.inject.Inject

class ApplyForDistributionPresenter @Inject constructor() : BasePresenter<ApplyForDistributionView>() {

    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    /**
     * 申请成为分销
     */
    fun applyForDistribution(token: String){
        if (!checkNetWork()){
            return
        }
        mView.showLoading()

        // After the base onNext has run, the msg of the BaseData reply goes to onCommitResult.
        excute(userServiceImpl.applyForDistribution(token),object : BaseSubscriber<BaseData>(mView){
            override fun onNext(t: BaseData) {
                super.onNext(t)
                mView.onCommitResult(t.msg)
            }
        },lifecycleProvider)
    }
}
