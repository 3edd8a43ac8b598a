/*
 * Requests goods through the shopping service's getMuYingGoods and passes the whole MuYingResult
 * to the view's onResult.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.MuYingResult
import com.jalvafen.presenter.view.MotherChoicenessView
import com.jalvafen.service.impl.ShoppingServiceImpl

import javax.inject.Inject

class MotherChoicenessPresenter @Inject constructor() : BasePresenter<MotherChoicenessView>() {

    @Inject
    lateinit var shoppingServiceImpl: ShoppingServiceImpl

    /**
     * Both arguments go straight to getMuYingGoods. If checkNetWork fails, the method returns
     * before showLoading, so the view sees nothing for that call.
     */
    fun getRankGoods(p: Int,hospital_area_id:String) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        shoppingServiceImpl.getMuYingGoods(p,hospital_area_id).excute(object :
            BaseSubscriber<MuYingResult>(mView) {
            override fun onNext(t: MuYingResult) {
                super.onNext(t)
                mView.onResult(t)
            }
        }, lifecycleProvider)
    }
}
