/*
 * Requests one page of goods for a token and passes the list to the view's onDataResult. It does
 * nothing when checkNetWork fails and otherwise shows loading before subscribing with
 * lifecycleProvider.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.ZhongCaoGood
import com.jalvafen.presenter.view.ZhongCaoChoseProductView
import com.jalvafen.service.impl.UserServiceImpl

import javax.inject.Inject

class ZhongCaoChoseProductPresenter @Inject constructor() : BasePresenter<ZhongCaoChoseProductView>() {

    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    fun getZhongCaoGoods(token: String, page: Int) {
        if (!checkNetWork()) return
        mView.showLoading()
        userServiceImpl.getZhongCaoGoods(token, page).excute(object : BaseSubscriber<List<ZhongCaoGood>>(mView) {
            override fun onNext(t: List<ZhongCaoGood>) {
                // super.onNext runs first, so the base subscriber's handling happens before the
                // view receives the data.
                super.onNext(t)
                mView.onDataResult(t)
            }
        }, lifecycleProvider)
    }
}
