/*
 * Sends a username to the mobile-registration check and tells RegisterView when a reply arrives.
 * Before that it runs the usual network check and shows the loading state.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.presenter.view.RegisterView
import com.jalvafen.service.impl.UserServiceImpl
import javax.inject.Inject

class RegisterPresenter @Inject constructor() : BasePresenter<RegisterView>() {

    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    fun checkMobileIsRegister(username: String) {
        if (!checkNetWork()) return
        mView.showLoading()
        excute(userServiceImpl.checkMobileIsRegister(username),
                object : BaseSubscriber<BaseData>(mView) {
                    override fun onNext(t: BaseData) {
                        super.onNext(t)
                        // The BaseData content is not inspected, and onCheckResult takes no
                        // argument, so the view learns only that a reply came back.
                        mView.onCheckResult()
                    }
                }, this.lifecycleProvider)
    }
}
