/*
 * Loads page p of the user's activity list for a token and passes the List<MyAction> to
 * MyActionView.onDataResult after showing the loading indicator; with no network it returns before
 * either.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.MyAction
import com.jalvafen.presenter.view.MyActionView
import com.jalvafen.service.impl.UserServiceImpl
import javax.inject.Inject

/**
 * 我的活动
 */
class MyActionPresenter @Inject constructor() : BasePresenter<MyActionView>() {

    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    fun getMyAction(token: String,p:Int) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        // An empty page still reaches onDataResult, since nothing here filters the list.
        userServiceImpl.getMyAction(token,p).excute(object :BaseSubscriber<List<MyAction>>(mView){
            override fun onNext(t: List<MyAction>) {
                super.onNext(t)
                mView.onDataResult(t)
            }

        },lifecycleProvider)
    }
}
