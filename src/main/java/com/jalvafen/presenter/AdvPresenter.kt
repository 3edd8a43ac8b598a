/*
 * Presenter that loads the AdvBean list through UserServiceImpl and hands it unchanged to
 * AdvView.onResult.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.AdvBean
import com.jalvafen.presenter.view.AdvView
import com.jalvafen.service.impl.UserServiceImpl
import javax.inject.Inject

class AdvPresenter @Inject constructor(): BasePresenter<AdvView>() {
    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    /**
     * This call needs no token and skips showLoading. It returns without any callback when the
     * network check fails.
     */
    fun getAdvs(){
        if (!checkNetWork()) return
        excute(userServiceImpl.getAdvs(),object :BaseSubscriber<List<AdvBean>>(mView){
            override fun onNext(t: List<AdvBean>) {
                super.onNext(t)
                mView.onResult(t)
            }
        },lifecycleProvider)
    }
}
