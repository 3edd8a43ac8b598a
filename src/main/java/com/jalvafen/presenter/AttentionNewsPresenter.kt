/*
 * Fetches followed articles for a token and p, and hands the list to the view's onDataResult. When
 * the network check fails, the call is skipped and no indicator is shown.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.AttentionArticle
import com.jalvafen.presenter.view.AttentionNewsView
import com.jalvafen.service.impl.UserServiceImpl

import javax.inject.Inject

class AttentionNewsPresenter @Inject constructor() : BasePresenter<AttentionNewsView>() {

    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    /**
     * 获取关注文章
     */
    fun getFollowArticle(token: String, p: Int) {

        if (!checkNetWork()) {
            return
        }

        mView.showLoading()
        // The request is passed lifecycleProvider, and super.onNext runs before the list reaches
        // the view.
        excute(userServiceImpl.getFollowArticle(token, p), object : BaseSubscriber<List<AttentionArticle>>(mView) {
            override fun onNext(t: List<AttentionArticle>) {
                super.onNext(t)
                (mView as AttentionNewsView).onDataResult(t)
            }
        }, lifecycleProvider)
    }
}
