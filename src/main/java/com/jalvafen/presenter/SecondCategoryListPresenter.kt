/*
 * Loads one page of goods for a category. getGoodsList checks connectivity, shows loading, runs
 * shoppingServiceImpl.getGoodsList through excute, and hands the resulting list to
 * BestRecommendView.onResult.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.ListGood
import com.jalvafen.presenter.view.BestRecommendView
import com.jalvafen.service.impl.ShoppingServiceImpl

import javax.inject.Inject

class SecondCategoryListPresenter  @Inject constructor(): BasePresenter<BestRecommendView>(){

    @Inject
    lateinit var shoppingServiceImpl: ShoppingServiceImpl

    /**
     * The caller passes the token in directly, whereas the search presenter's goods call reads its
     * values from LoginUtils. A failed connectivity check returns before showLoading.
     */
    fun getGoodsList(cate_id:String,p:Int,token:String){
        if (!checkNetWork()){
            return
        }
        mView.showLoading()
        excute(shoppingServiceImpl.getGoodsList(cate_id,p,token),object :BaseSubscriber<List<ListGood>>(mView){
            override fun onNext(data: List<ListGood>) {
                super.onNext(data)
                (mView as BestRecommendView).onResult(data)
            }
        },lifecycleProvider)
    }

}
