/*
 * Loads the user's account data and binds an external account for a WalletView via
 * UserServiceImpl. Each call first returns when checkNetWork() is false, then subscribes through
 * excute with a BaseSubscriber bound to mView and lifecycleProvider.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.LoginData
import com.jalvafen.presenter.view.WalletView
import com.jalvafen.service.impl.UserServiceImpl

import javax.inject.Inject

class WalletPresenter @Inject
constructor() : BasePresenter<WalletView>() {

    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    // Unlike bindOtherAccount, this method makes no showLoading call before the request; the
    // LoginData result goes to onDataResult.
    fun getUserInfo(token:String){
        if (!checkNetWork())
            return
        userServiceImpl.getUserInfo(token).excute(
                object : BaseSubscriber<LoginData>(mView) {
                    override fun onNext(t: LoginData) {
                        super.onNext(t)
                        mView.onDataResult(t)
                    }
                },
                lifecycleProvider
        )
    }

    // The String emitted by the service is passed to onBindOtherAccount as is.
    fun bindOtherAccount(type:String,oauth:String){
        if (!checkNetWork())
            return
        mView.showLoading()
        userServiceImpl.bindOtherAccount(type,oauth).excute(
                object : BaseSubscriber<String>(mView) {
                    override fun onNext(t: String) {
                        super.onNext(t)
                        mView.onBindOtherAccount(t)
                    }
                },
                lifecycleProvider
        )
    }




}
