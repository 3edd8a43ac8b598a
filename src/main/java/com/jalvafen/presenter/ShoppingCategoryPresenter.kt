/*
 * Loads the shopping categories from the injected ShoppingServiceImpl for a ShoppingCategoryView.
 * The usual sequence applies: network check, showLoading, then excute under lifecycleProvider.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.ShoppingCategory
import com.jalvafen.presenter.view.ShoppingCategoryView
import com.jalvafen.service.impl.ShoppingServiceImpl

import javax.inject.Inject

class ShoppingCategoryPresenter @Inject constructor() :
        BasePresenter<ShoppingCategoryView>() {
    @Inject
    lateinit var shoppingServiceImpl:ShoppingServiceImpl

    fun getShoppingCategory() {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        // The request takes no arguments. The whole list is forwarded to onCategoryResult, and an
        // empty list is passed on as it is.
        excute(shoppingServiceImpl.getShoppingCategory(), object : BaseSubscriber<List<ShoppingCategory>>(mView) {
            override fun onNext(t: List<ShoppingCategory>) {
                super.onNext(t)
                mView.onCategoryResult(t)
            }
        }, lifecycleProvider)
    }

}
