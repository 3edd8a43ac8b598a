/*
 * Requests the one-yuan goods list for the given p through the injected happy service, showing
 * loading first, and hands the OneYuanGoods list to the view's onOneYuanResult.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.OneYuanGoods
import com.jalvafen.presenter.view.OneYuanView
import com.jalvafen.service.impl.HappyServiceImpl

import javax.inject.Inject

class OneYuanPresenter @Inject constructor() : BasePresenter<OneYuanView>() {
    @Inject
    lateinit var happyServiceImpl: HappyServiceImpl

    fun getGeneralCheck(p: String) {
        // Returns early with no network, before loading is shown or any request is sent.
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        happyServiceImpl.getOneYuan(p).excute(object : BaseSubscriber<List<OneYuanGoods>>(mView) {
            override fun onNext(t: List<OneYuanGoods>) {
                super.onNext(t)
                mView.onOneYuanResult(t)
            }

        }, lifecycleProvider)
    }
}
