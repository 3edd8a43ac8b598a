/*
 * Loads the review list for a product into a ProductEvaluateView through an injected
 * ShoppingServiceImpl. It checks the network, shows loading and subscribes through excute tied to
 * lifecycleProvider.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.GoodEvaluate
import com.jalvafen.presenter.view.ProductEvaluateView
import com.jalvafen.service.impl.ShoppingServiceImpl
import javax.inject.Inject

class ProductEvaluatePresenter @Inject constructor() : BasePresenter<ProductEvaluateView>() {

    @Inject
    lateinit var shoppingServiceImpl: ShoppingServiceImpl


    /**
     * An empty list from the service is still passed to onResult, since nothing here filters the
     * result.
     */
    fun getGoodEvaluate(goods_id: String) {
        if (!checkNetWork())
            return
        mView.showLoading()
        shoppingServiceImpl.getGoodEvaluate(goods_id)
            .excute(object : BaseSubscriber<List<GoodEvaluate>>(mView) {

                override fun onNext(t: List<GoodEvaluate>) {
                    super.onNext(t)
                    mView.onResult(t)
                }
            }, lifecycleProvider)
    }

}
