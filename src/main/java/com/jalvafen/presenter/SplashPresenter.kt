/*
 * Fetches LoginData for a token from the injected UserServiceImpl and hands it to the SplashView's
 * onDataResult.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.LoginData
import com.jalvafen.presenter.view.SplashView
import com.jalvafen.service.impl.UserServiceImpl

import javax.inject.Inject

class SplashPresenter @Inject constructor() :
        BasePresenter<SplashView>() {
    @Inject
    lateinit var userServiceImpl:UserServiceImpl

    fun getUserInfo(token: String) {
        if (!checkNetWork()) {
            return
        }
        // There is no showLoading here. If checkNetWork() fails the method returns silently, so
        // the view then gets no callback at all.
        excute(userServiceImpl.getUserInfo(token), object : BaseSubscriber<LoginData>(mView) {
            override fun onNext(t: LoginData) {
                super.onNext(t)
                mView.onDataResult(t)
            }
        }, lifecycleProvider)
    }
}
