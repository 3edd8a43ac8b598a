/*
 * Issues the same article-list request as InformationFragmentArticlePresenter for a page and
 * category, and delivers the results to the InformationView's onArticle.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.Article
import com.jalvafen.presenter.view.InformationView
import com.jalvafen.service.impl.InformationServiceImpl
import javax.inject.Inject

class InformationFragmentVideoPresenter @Inject constructor(): BasePresenter<InformationView>() {
    @Inject
    lateinit var informationServiceImpl: InformationServiceImpl

    /**
     * 获取文章列表
     */
    fun getInformationList(p:String,cat_id:String) {
        // On a failed network check the method returns before showLoading, so no request or
        // loading state begins.
        if (!checkNetWork()) return
        mView!!.showLoading()
        // mView and lifecycleProvider are dereferenced with !!, so both must be set first or this
        // throws.
        excute(informationServiceImpl.getArticleList(p,cat_id,""), object : BaseSubscriber<List<Article>>(mView!!) {
            override fun onNext(t: List<Article>) {
                super.onNext(t)
                mView!!.onArticle(t)
            }
        }, lifecycleProvider!!)
    }
}
