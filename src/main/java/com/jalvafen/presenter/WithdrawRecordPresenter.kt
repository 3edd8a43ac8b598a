/*
 * Fetches one page of withdrawal log entries for a token and type and passes the list to the view.
 * It returns early when checkNetWork fails and otherwise shows loading before subscribing.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.WithdrawLog
import com.jalvafen.presenter.view.WithdrawRecordView
import com.jalvafen.service.impl.UserServiceImpl

import javax.inject.Inject

class WithdrawRecordPresenter @Inject constructor() : BasePresenter<WithdrawRecordView>() {
    /**
     * Filled by field injection after construction, so getWithdrawLog must not run before
     * injection or the lateinit read throws.
     */
    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    fun getWithdrawLog(token: String, type: Int, page: Int) {
        if (!checkNetWork()) return
        mView.showLoading()
        userServiceImpl.getWithdrawLog(token, type, page)
                .excute(object : BaseSubscriber<List<WithdrawLog>>(mView) {
                    override fun onNext(t: List<WithdrawLog>) {
                        super.onNext(t)
                        mView.onDataResult(t)
                    }
                }, lifecycleProvider)
    }
}
