/*
 * Binds an account by sending the token, truename and idcard values to
 * UserServiceImpl.bindAliAccount. Once a BaseData reply arrives, the view is told through
 * onCommitResult. The reply's content is not handed to the view.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.presenter.view.BindAliAccountView
import com.jalvafen.service.impl.UserServiceImpl

import javax.inject.Inject

class BindAliAccountPresenter @Inject constructor() : BasePresenter<BindAliAccountView>() {

    /**
     * Set by field injection after the no-argument constructor, so reading it before injection
     * runs throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    fun bindAliAccount(token: String, truename: String, idcard: String) {

        // The network check comes before showLoading, so an offline call returns without touching
        // the view.
        if (!checkNetWork()) return

        mView.showLoading()
        userServiceImpl.bindAliAccount(token, truename, idcard).excute(
                object : BaseSubscriber<BaseData>(mView) {
                    override fun onNext(t: BaseData) {
                        super.onNext(t)
                        mView.onCommitResult()
                    }
                },
                lifecycleProvider
        )

    }
}
