/*
 * Fetches the bank cards for a token and passes the returned list to the view's onDataResult,
 * after a connectivity check and a loading indicator.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.BankCard
import com.jalvafen.presenter.view.BankCardView
import com.jalvafen.service.impl.UserServiceImpl

import javax.inject.Inject

class BankCardPresenter @Inject constructor():BasePresenter<BankCardView>(){
    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    /**
     * An offline check ends the call early, before showLoading, so no request is made and
     * onDataResult is not reached from here.
     */
    fun getBanks(token:String){
        if(!checkNetWork()){
            return
        }
        mView.showLoading()
        userServiceImpl.getBanks(token).excute(object :BaseSubscriber<List<BankCard>>(mView){
            override fun onNext(t: List<BankCard>) {
                super.onNext(t)
                mView.onDataResult(t)
            }

        },lifecycleProvider)
    }
}
