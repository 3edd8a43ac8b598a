/*
 * Requests the detail of one withdrawal log entry for a WithdrawDetailView via UserServiceImpl,
 * doing nothing when checkNetWork() is false.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.WithdrawLogDetail
import com.jalvafen.presenter.view.WithdrawDetailView
import com.jalvafen.service.impl.UserServiceImpl

import javax.inject.Inject

class WithdrawDetailPresenter @Inject
constructor() : BasePresenter<WithdrawDetailView>() {

    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    // token, type and de_id are passed through unchanged; after showLoading, the WithdrawLogDetail
    // emitted by the service is delivered to onResult.
    fun getWithdrawLogDetail(token:String,type:Int,de_id:String){
        if (!checkNetWork())
            return

        mView.showLoading()
        userServiceImpl.getWithdrawLogDetail(token,type,de_id).excute(
                object : BaseSubscriber<WithdrawLogDetail>(mView) {
                    override fun onNext(t: WithdrawLogDetail) {
                        super.onNext(t)
                            mView.onResult(t)
                    }
                },
                lifecycleProvider
        )
    }
}
