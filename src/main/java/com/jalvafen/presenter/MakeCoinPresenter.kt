/*
 * Runs the coin screen's sign action and its two task lists through UserServiceImpl. Each method
 * returns without a request when checkNetWork fails, and otherwise shows loading. It then runs the
 * call via excute with a BaseSubscriber on mView and lifecycleProvider, and after super.onNext
 * calls one MakeCoinView callback.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.CoinTask
import com.jalvafen.data.entity.JifenTask
import com.jalvafen.presenter.view.MakeCoinView
import com.jalvafen.service.impl.UserServiceImpl
import javax.inject.Inject

class MakeCoinPresenter @Inject constructor() : BasePresenter<MakeCoinView>(){

    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    fun sign(token: String) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        // The BaseData body is not passed on; onSignResult takes no arguments, so the view learns
        // only that onNext fired.
        userServiceImpl.sign(token).excute(object : BaseSubscriber<BaseData>(mView) {

            override fun onNext(t: BaseData) {
                super.onNext(t)
                mView.onSignResult()
            }

        }, lifecycleProvider)

    }

    fun getTask(token: String) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        userServiceImpl.getTask(token).excute(object : BaseSubscriber<List<CoinTask>>(mView) {

            override fun onNext(t: List<CoinTask>) {
                super.onNext(t)
                mView.onTaskResult(t)
            }

        }, lifecycleProvider)

    }

    /**
     * Unlike sign and getTask, this sends no token and yields JifenTask items rather than
     * CoinTask.
     */
    fun getJfTask( ) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        userServiceImpl.getJfTask( ).excute(object : BaseSubscriber<List<JifenTask>>(mView) {

            override fun onNext(t: List<JifenTask>) {
                super.onNext(t)
                mView.onJfTaskResult(t)
            }

        }, lifecycleProvider)

    }

}
