/*
 * Publishes a diary entry and fetches a QiNiuToken, and reports both results to ReleaseDiaryView.
 * Each call checks the network, shows loading and subscribes through excute with
 * lifecycleProvider. The two requests are independent here, so the view decides their order, for
 * example fetching the token before releasing.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.QiNiuToken
import com.jalvafen.presenter.view.ReleaseDiaryView
import com.jalvafen.service.impl.UserServiceImpl
import javax.inject.Inject

class ReleaseDiaryPresenter @Inject constructor() : BasePresenter<ReleaseDiaryView>() {

    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    /**
     * 发布日志
     */
    fun releaseDiary(diary_image: String, content: String, is_private: Int, token: String) {
        if (!checkNetWork()) return
        mView.showLoading()
        // diary_image is sent as one String and is_private as an Int, both passed to the service
        // unchanged.
        excute(userServiceImpl.releaseDiary(diary_image, content, is_private, token),
                object : BaseSubscriber<BaseData>(mView) {
                    override fun onNext(t: BaseData) {
                        super.onNext(t)
                        // Success carries no data to the view, because the reply body is
                        // discarded.
                        mView.onCommitResult()
                    }
                }, this.lifecycleProvider)
    }

    fun getQiNiuToken(token: String) {
        if (!checkNetWork()) return
        mView.showLoading()
        excute(userServiceImpl.getQiNiuToken(token),
                object : BaseSubscriber<QiNiuToken>(mView, false) {
                    override fun onNext(t: QiNiuToken) {
                        super.onNext(t)
                        mView.onTokenResult(t)
                    }
                }, this.lifecycleProvider)
    }
}
