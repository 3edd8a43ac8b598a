/*
 * Fetches one page of wish goods: after a network check it shows loading, asks the injected
 * shopping service for that page and passes the GoodWish list to the view's onGetWishResult.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.GoodWish
import com.jalvafen.presenter.view.MyWishView
import com.jalvafen.service.impl.ShoppingServiceImpl

import javax.inject.Inject

class MyWishPresenter @Inject constructor() : BasePresenter<MyWishView>() {

    @Inject
    lateinit var shoppingServiceImpl: ShoppingServiceImpl

    fun getWishGoodList(page: Int) {
        // Without network it returns before showLoading, so neither a loading state nor a result
        // reaches the view.
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        shoppingServiceImpl.getWishGoodList(page).excute(object : BaseSubscriber<List<GoodWish>>(mView) {
            override fun onNext(t: List<GoodWish>) {
                super.onNext(t)
                mView.onGetWishResult(t)
            }
        }, lifecycleProvider)
    }
}
