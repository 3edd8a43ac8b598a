/*
 * Supplies the distribution centre view with a paged list of share goods and the user's share
 * info. Both are fetched from the injected UserServiceImpl through excute with the
 * lifecycleProvider. Each method returns early when checkNetWork fails.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.ShareGoods
import com.jalvafen.data.entity.ShareInfo
import com.jalvafen.presenter.view.DistributionCentreView
import com.jalvafen.service.impl.UserServiceImpl

import javax.inject.Inject

class DistributionCentrePresenter @Inject constructor() : BasePresenter<DistributionCentreView>() {

    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    fun getShareGoodsList(token: String, status: String, p: Int) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        // status and the Int page p go to the service unchanged; each call delivers one page's
        // list to onDataResult.
        excute(userServiceImpl.getShareGoodsList(token, status, p), object : BaseSubscriber<List<ShareGoods>>(mView) {
            override fun onNext(t: List<ShareGoods>) {
                super.onNext(t)
                mView.onDataResult(t)
            }
        }, lifecycleProvider)
    }

    fun getShareInfo(token: String) {
        if (!checkNetWork()) {
            return
        }
        // Unlike getShareGoodsList, no showLoading call is made before this request.
        excute(userServiceImpl.getShareInfo(token), object : BaseSubscriber<ShareInfo>(mView) {
            override fun onNext(t: ShareInfo) {
                super.onNext(t)
                mView.onInfoResult(t)
            }
        }, lifecycleProvider)
    }

}
