/*
 * Fetches page p of the user's invitations for a token, after showing the loading indicator, and
 * passes the List<MyInvitation> to MyInvitationView.onDataResult.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.MyInvitation
import com.jalvafen.presenter.view.MyInvitationView
import com.jalvafen.service.impl.UserServiceImpl
import javax.inject.Inject

/**
 * 我的邀请
 */
class MyInvitationPresenter @Inject constructor() : BasePresenter<MyInvitationView>() {


    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    /**
     * Offline, the call returns before showLoading(), so the view neither sees an indicator nor
     * gets onDataResult; a page is delivered only when a response reaches onNext.
     */
    fun getMyInvitation(token: String, p: Int) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        userServiceImpl.getMyInvitation(token, p).excute(
                object : BaseSubscriber<List<MyInvitation>>(mView) {
                    override fun onNext(t: List<MyInvitation>) {
                        super.onNext(t)
                        mView.onDataResult(t)

                    }

                }, lifecycleProvider
        )

    }

}
