/*
 * Connects a ShoppingCartView to the injected ShoppingServiceImpl to load the cart and to remove
 * an item from it. Each request is gated by checkNetWork(), marked with showLoading(), and run
 * through excute under lifecycleProvider.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.ShoppingCart
import com.jalvafen.presenter.view.ShoppingCartView
import com.jalvafen.service.impl.ShoppingServiceImpl

import javax.inject.Inject

class ShoppingCartPresenter @Inject constructor() :
        BasePresenter<ShoppingCartView>() {
            @Inject
            lateinit var shoppingServiceImpl:ShoppingServiceImpl

    fun getShoppingCart(token: String) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        excute(shoppingServiceImpl.getShoppingCart(token), object : BaseSubscriber<List<ShoppingCart>>(mView) {
            override fun onNext(t: List<ShoppingCart>) {
                super.onNext(t)
                mView.onDataResult(t)
            }
        }, lifecycleProvider)
    }

    fun delGoodsFromCart(cart_id: String, token: String) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        // The parameters go in the order cart_id then token, as the service expects. The BaseData
        // reply is dropped and onDelResult() receives nothing, so this callback carries no cart
        // contents.
        excute(shoppingServiceImpl.delGoodsFromCart(cart_id,token), object : BaseSubscriber<BaseData>(mView) {
            override fun onNext(t: BaseData) {
                super.onNext(t)
                mView.onDelResult()
            }
        }, lifecycleProvider)
    }

}
