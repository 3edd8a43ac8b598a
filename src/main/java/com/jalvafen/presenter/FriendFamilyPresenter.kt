/*
 * Loads articles, sends dianZan requests and fetches hospital areas for an InformationView, using
 * two injected services. InformationServiceImpl handles the first two and DoctorServiceImpl
 * handles the areas. Every method follows the same order: return early when checkNetWork() is
 * false, call showLoading(), then hand excute the service observable, a BaseSubscriber bound to
 * mView, and lifecycleProvider. The subscriber's onNext calls super before the view callback.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.Article
import com.jalvafen.data.entity.HospitalArea
import com.jalvafen.presenter.view.InformationView
import com.jalvafen.service.impl.DoctorServiceImpl
import com.jalvafen.service.impl.InformationServiceImpl

import javax.inject.Inject

class FriendFamilyPresenter
@Inject constructor():BasePresenter<InformationView>(){

    // Both services are lateinit field injections. Each method touches one of them, and using
    // either before injection throws UninitializedPropertyAccessException.
    @Inject
    lateinit var doctorServiceImpl: DoctorServiceImpl
    @Inject
    lateinit var informationServiceImpl: InformationServiceImpl

    fun getArticleList(p:String,cat_id:String){
        if(!checkNetWork()){
            return
        }

        mView.showLoading()
        excute(
            informationServiceImpl.getArticleList(
                p,cat_id,""
            ),object :BaseSubscriber<List<Article>>(mView){
                override fun onNext(t: List<Article>) {
                    super.onNext(t)
                    mView.onArticle(t)
                }
            },lifecycleProvider)
    }

    fun dianZan(article_id: String){
        if(!checkNetWork()){
            return
        }

        mView.showLoading()
        excute(
            informationServiceImpl.dianZan(
                article_id
            ),object :BaseSubscriber<String>(mView){
                override fun onNext(t: String) {
                    super.onNext(t)
                    // The String result is dropped, and onDianzan takes no argument.
                    mView.onDianzan()
                }
            },lifecycleProvider
        )
    }

    fun getHospitalArea(){
        if(!checkNetWork()){
            return
        }
        mView.showLoading()
        excute(
            doctorServiceImpl.getHospitalArea(), object : BaseSubscriber<List<HospitalArea>>(mView){
                override fun onNext(t: List<HospitalArea>) {
                    super.onNext(t)
                    mView.onHospitalResult(t)
                }
            },lifecycleProvider)
    }
}
