/*
 * Loads one store's information from the injected ShoppingServiceImpl for a StoreHomeView. It uses
 * the usual sequence of network check, showLoading, then excute under lifecycleProvider.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.StoreInfoResult
import com.jalvafen.presenter.view.StoreHomeView
import com.jalvafen.service.impl.ShoppingServiceImpl

import javax.inject.Inject

class StoreHomePresenter @Inject constructor() :
        BasePresenter<StoreHomeView>() {
    @Inject
    lateinit var shoppingServiceImpl:ShoppingServiceImpl

    fun getStoreInfo(seller_id: String, token: String) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        // seller_id and token are passed to getStoreInfo in that order. The single StoreInfoResult
        // is handed whole to onResult.
        excute(shoppingServiceImpl.getStoreInfo(seller_id, token), object : BaseSubscriber<StoreInfoResult>(mView) {
            override fun onNext(t: StoreInfoResult) {
                super.onNext(t)
                mView.onResult(t)
            }
        }, lifecycleProvider)
    }
}
