/*
 * Loads one page of points-mall goods for a hospital area and gives the ScoreGoodResult to the
 * IntegralMallView's onResult. This happens after a network check and showLoading, with the
 * request bound to lifecycleProvider through excute.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.ScoreGoodResult
import com.jalvafen.presenter.view.IntegralMallView
import com.jalvafen.service.impl.ShoppingServiceImpl
import javax.inject.Inject

class IntegralMallPresenter @Inject constructor(): BasePresenter<IntegralMallView>() {
    @Inject
    lateinit var shoppingServiceImpl: ShoppingServiceImpl

    /**
     * 积分商城
     */
    fun getIntegralGoods(p:Int,hospital_area_id:String) {
        if (!checkNetWork()) return
        mView!!.showLoading()
        // p and hospital_area_id go to the service unchanged, and the presenter keeps no paging
        // state, so the caller tracks which page comes next.
        excute(shoppingServiceImpl.getIntegralGoods(p,hospital_area_id), object : BaseSubscriber<ScoreGoodResult>(mView!!) {
            override fun onNext(t: ScoreGoodResult) {
                super.onNext(t)
                mView!!.onResult(t)
            }
        }, lifecycleProvider!!)
    }
}
