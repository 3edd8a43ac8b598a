/*
 * Requests one page of recommended goods from the shopping service and forwards the list to the
 * view's onResult.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.ListGood
import com.jalvafen.presenter.view.BestRecommendView
import com.jalvafen.service.impl.ShoppingServiceImpl

import javax.inject.Inject

class BestRecommendPresenter @Inject constructor():BasePresenter<BestRecommendView>(){
    @Inject
    lateinit var shoppingServiceImpl: ShoppingServiceImpl

    /**
     * No showLoading call comes before this request, unlike the other presenters here. Only the
     * connectivity check precedes it.
     */
    fun getBestRecommend(page:Int){
        if(!checkNetWork()){
            return
        }
        shoppingServiceImpl.getBestRecommend(page).excute(object :BaseSubscriber<List<ListGood>>(mView){
            override fun onNext(t: List<ListGood>) {
                super.onNext(t)
                mView.onResult(t)
            }

        },lifecycleProvider)
    }
}
