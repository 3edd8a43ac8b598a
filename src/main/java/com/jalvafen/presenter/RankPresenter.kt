/*
 * Loads one page of ranked goods for a hospital area and hands the list to RankView. getRankGoods
 * does nothing if checkNetWork() fails. Otherwise it shows loading and subscribes through excute,
 * bound to lifecycleProvider.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.ListGood
import com.jalvafen.presenter.view.RankView
import com.jalvafen.service.impl.ShoppingServiceImpl
import javax.inject.Inject

class RankPresenter @Inject constructor() : BasePresenter<RankView>() {

    @Inject
    lateinit var shoppingServiceImpl: ShoppingServiceImpl

    fun getRankGoods(p: Int, hospital_area_id: String) {
        if (!checkNetWork()) return
        mView.showLoading()
        excute(shoppingServiceImpl.getRankGoods(p, hospital_area_id),
                object : BaseSubscriber<List<ListGood>>(mView) {
                    override fun onNext(t: List<ListGood>) {
                        super.onNext(t)
                        // The list is forwarded as received, so an empty reply reaches onResult as
                        // an empty list.
                        mView.onResult(t)
                    }
                }, this.lifecycleProvider)
    }
}
