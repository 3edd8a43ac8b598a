/*
 * Drives the brush status screen through injected services. It reads the brush status for a
 * sub-user, the logged-in user's info and the brush info, and it sends brush mode settings. Each
 * result goes to its own BrushStatusView callback. Every method returns with no callback when
 * checkNetWork is false. getBrushInfo always calls showLoading and setBrushMode does so only when
 * show is true, while the other two methods run without it.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.prinoza.baselibrary.utils.LoginUtils
import com.jalvafen.data.entity.BrushInfoData
import com.jalvafen.data.entity.BrushStatusData
import com.jalvafen.data.entity.LoginData
import com.jalvafen.presenter.view.BrushStatusView
import com.jalvafen.service.impl.BlossomServiceImpl
import com.jalvafen.service.impl.UserServiceImpl

import javax.inject.Inject

class BrushStatusPresenter @Inject constructor() : BasePresenter<BrushStatusView>() {

    @Inject
    lateinit var blossomServiceImpl: BlossomServiceImpl
    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    fun getBrushStatus(subUserId: Int) {
        if (!checkNetWork()) return
        blossomServiceImpl.getBrushStatus(subUserId).excute(object : BaseSubscriber<BrushStatusData>(mView) {
            override fun onNext(t: BrushStatusData) {
                super.onNext(t)
                mView.onGetBrushStausResult(t)
            }
        }, lifecycleProvider)
    }

    fun getUserInfo() {
        if (!checkNetWork()) return
        // LoginUtils.authId is read at the moment of the call, so whatever it holds then is the id
        // sent to getUserInfo.
        userServiceImpl.getUserInfo(LoginUtils.authId).excute(object : BaseSubscriber<LoginData>(mView) {
            override fun onNext(t: LoginData) {
                super.onNext(t)
                mView.onDataResult(t)
            }
        }, lifecycleProvider)
    }

    fun getBrushInfo() {
        if (!checkNetWork()) return
        mView.showLoading()
        blossomServiceImpl.getBrushInfo().excute(object : BaseSubscriber<BrushInfoData>(mView) {
            override fun onNext(t: BrushInfoData) {
                super.onNext(t)
                mView.onGetBrushInfoResult(t)
            }
        }, lifecycleProvider)
    }

    fun setBrushMode(mode: Int, strength: Int, protect: Int, time: Int, show: Boolean) {
        if (!checkNetWork()) return
        if (show) {
            mView.showLoading()
        }
        // The four Int arguments are forwarded in the order mode, strength, protect, time. The
        // view receives the raw BaseData in onSetBrushMode.
        blossomServiceImpl.setBrushMode(mode, strength, protect, time).excute(object : BaseSubscriber<BaseData>(mView) {
            override fun onNext(t: BaseData) {
                super.onNext(t)
                mView.onSetBrushMode(t)
            }
        }, lifecycleProvider)
    }

}
