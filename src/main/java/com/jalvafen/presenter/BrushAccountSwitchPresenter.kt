/*
 * Presenter for the account-switch screen. It deletes a sub-account, or loads the info for the id
 * from LoginUtils.getAuthId(). Each method first checks the network, then calls an injected
 * service and passes the answer to the attached view through a BaseSubscriber bound to
 * lifecycleProvider. When checkNetWork fails, the method returns at once and the view gets no
 * callback.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.prinoza.baselibrary.utils.LoginUtils
import com.jalvafen.data.entity.LoginData
import com.jalvafen.presenter.view.BrushAccountSwitchView
import com.jalvafen.service.impl.BlossomServiceImpl
import com.jalvafen.service.impl.UserServiceImpl

import javax.inject.Inject

class BrushAccountSwitchPresenter @Inject constructor(): BasePresenter<BrushAccountSwitchView>() {

    @Inject
    lateinit var blossomServiceImpl: BlossomServiceImpl

    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    fun delAccount(subUserId: Int){
        if(!checkNetWork())
            return
        mView.showLoading()
        blossomServiceImpl.delAccount(subUserId)
                .excute(object : BaseSubscriber<BaseData>(mView) {
                    override fun onNext(t: BaseData) {
                        super.onNext(t)
                        // Passes back the subUserId it was called with, so the view can tell which
                        // account the answer belongs to, even when several deletes overlap.
                        mView.onDelAccountResult(t, subUserId)
                    }
                }, lifecycleProvider)
    }

    fun getUserInfo(){
        if(!checkNetWork())
            return
        userServiceImpl.getUserInfo(LoginUtils.getAuthId())
                .excute(object : BaseSubscriber<LoginData>(mView) {
                    override fun onNext(t: LoginData) {
                        super.onNext(t)
                        mView.onDataResult(t)
                    }
                }, lifecycleProvider)

    }

}
