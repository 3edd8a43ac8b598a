/*
 * Sends due_date through happyServiceImpl.setYuchanqi for a HappySetView. getHappyData checks the
 * network, shows loading, and runs the call through excute with a subscriber tied to mView and
 * lifecycleProvider.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.presenter.view.HappySetView
import com.jalvafen.service.impl.HappyServiceImpl

import javax.inject.Inject

class HappySetPresenter
@Inject constructor() : BasePresenter<HappySetView>() {

    @Inject
    lateinit var happyServiceImpl: HappyServiceImpl

    // due_date goes to setYuchanqi unchanged, and the String response is handed to onResult.
    fun getHappyData(due_date: String) {
        if (checkNetWork().not()) {
            return
        }
        mView.showLoading()
        excute(
            happyServiceImpl.setYuchanqi(due_date),
            object : BaseSubscriber<String>(mView) {
                override fun onNext(t: String) {
                    super.onNext(t)
                    mView.onResult(t)
                }
            }, lifecycleProvider
        )
    }

}
