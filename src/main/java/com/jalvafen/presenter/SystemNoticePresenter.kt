/*
 * Loads a list of Message items for a SystemNoticeView from the injected UserServiceImpl, gated by
 * checkNetWork() and shown with showLoading() while the request runs.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.Message
import com.jalvafen.presenter.view.SystemNoticeView
import com.jalvafen.service.impl.UserServiceImpl

import javax.inject.Inject

class SystemNoticePresenter @Inject constructor() :
        BasePresenter<SystemNoticeView>() {
    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    fun getMessages(token: String, p: Int) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        // Here p is an Int, unlike the String p used by the other presenters. It is passed with
        // token unchanged, and each list in the response goes to onMsgResult.
        excute(userServiceImpl.getMessages(token, p), object : BaseSubscriber<List<Message>>(mView) {
            override fun onNext(t: List<Message>) {
                super.onNext(t)
                mView.onMsgResult(t)
            }
        }, lifecycleProvider)
    }
}
