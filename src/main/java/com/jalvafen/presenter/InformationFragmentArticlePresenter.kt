/*
 * Loads one page of articles for a category and hands them to an InformationView. It runs a
 * network check, shows loading, runs the service's article request through excute bound to
 * lifecycleProvider, and passes each received list to onArticle.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.Article
import com.jalvafen.presenter.view.InformationView
import com.jalvafen.service.impl.InformationServiceImpl
import javax.inject.Inject

class InformationFragmentArticlePresenter @Inject constructor(): BasePresenter<InformationView>() {
    /**
     * Filled in by injection, so it must be set before getInformationList runs.
     */
    @Inject
    lateinit var informationServiceImpl: InformationServiceImpl

    /**
     * 获取文章列表
     */
    fun getInformationList(p:String,cat_id:String) {
        // When checkNetWork fails the method returns before showLoading, so no request is started.
        if (!checkNetWork()) return
        mView!!.showLoading()
        excute(informationServiceImpl.getArticleList(p,cat_id,""), object : BaseSubscriber<List<Article>>(mView!!) {
            override fun onNext(t: List<Article>) {
                super.onNext(t)
                mView!!.onArticle(t)
            }
        }, lifecycleProvider!!)
    }
}
