/*
 * Fetches one page of bill records for a WalletBillView through UserServiceImpl, skipping the
 * request when checkNetWork() is false and otherwise showing loading before the call.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.Bill
import com.jalvafen.presenter.view.WalletBillView
import com.jalvafen.service.impl.UserServiceImpl

import javax.inject.Inject

class WalletBillPresenter @Inject
constructor() : BasePresenter<WalletBillView>() {

    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    // token, type and p go to getBillLog unchanged, and the resulting List<Bill> reaches the view
    // through onDataResult.
    fun getBillLog(token:String,type:Int,p:Int){
        if (!checkNetWork())
            return

        mView.showLoading()
        userServiceImpl.getBillLog(token,type,p).excute(
                object : BaseSubscriber<List<Bill>>(mView) {
                    override fun onNext(t: List<Bill>) {
                        super.onNext(t)
                            mView.onDataResult(t)
                    }
                },
                lifecycleProvider
        )
    }

}
