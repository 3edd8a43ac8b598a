/*
 * Fetches the list of article categories for an InformationView. It runs a network check, shows
 * loading, then runs the service's getArticleType observable through excute with the lifecycle
 * provider, forwarding each emitted list to onArticleType.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.ArticleType
import com.jalvafen.presenter.view.InformationView
import com.jalvafen.service.impl.InformationServiceImpl
import javax.inject.Inject

class InformationPresenter  @Inject constructor(): BasePresenter<InformationView>() {
    @Inject
    lateinit var informationServiceImpl: InformationServiceImpl

    /**
     * 获取文章栏目

     */
    fun getArticleType(){
        if (!checkNetWork()) return
        mView!!.showLoading()
        // Both mView and lifecycleProvider must be non-null here, because !! throws otherwise.
        excute(informationServiceImpl.getArticleType(), object : BaseSubscriber<List<ArticleType>>(mView!!) {
            override fun onNext(t: List<ArticleType>) {
                super.onNext(t)
                mView!!.onArticleType(t)
            }
        }, lifecycleProvider!!)
    }
}
