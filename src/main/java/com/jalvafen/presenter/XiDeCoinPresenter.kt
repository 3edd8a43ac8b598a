/*
 * Loads two separate paged coin record lists, gained and used, plus the user's profile, all
 * through the injected user service. Each result goes to its own view callback. Every method
 * returns silently when checkNetWork fails. Each request subscribes with a BaseSubscriber built on
 * the view and hands lifecycleProvider to excute.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.CoinRecord
import com.jalvafen.data.entity.LoginData
import com.jalvafen.presenter.view.XiDeCoinView
import com.jalvafen.service.impl.UserServiceImpl

import javax.inject.Inject

class XiDeCoinPresenter @Inject constructor() : BasePresenter<XiDeCoinView>() {

    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    fun coinGetRecord(token: String, page: Int) {
        if (!checkNetWork()) return
        mView.showLoading()
        userServiceImpl.coinGetRecord(token, page).excute(object : BaseSubscriber<List<CoinRecord>>(mView) {
            override fun onNext(t: List<CoinRecord>) {
                super.onNext(t)
                mView.onGetResult(t)
            }
        }, lifecycleProvider)
    }

    /**
     * Follows the same flow as coinGetRecord but routes results to onUsedResult, so the view can
     * keep the two lists apart.
     */
    fun coinUsedRecord(token: String, page: Int) {
        if (!checkNetWork()) return
        mView.showLoading()
        userServiceImpl.coinUsedRecord(token, page).excute(object : BaseSubscriber<List<CoinRecord>>(mView) {
            override fun onNext(t: List<CoinRecord>) {
                super.onNext(t)
                mView.onUsedResult(t)
            }
        }, lifecycleProvider)
    }

    /**
     * Unlike the two record loaders, this call does not show the loading indicator first.
     */
    fun getUserInfo(token: String) {
        if (!checkNetWork()) return
        userServiceImpl.getUserInfo(token).excute(object : BaseSubscriber<LoginData>(mView) {
            override fun onNext(t: LoginData) {
                super.onNext(t)
                mView.onDataResult(t)
            }
        }, lifecycleProvider)
    }
}
