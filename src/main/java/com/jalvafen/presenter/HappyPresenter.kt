/*
 * Drives a HappyView. It fetches index data and diary lists from HappyServiceImpl and sends
 * guanZhu, dianZan and collectDiary requests. Each method returns at once when checkNetWork() is
 * false. Otherwise it shows loading and hands excute the service observable, a BaseSubscriber
 * bound to mView, and lifecycleProvider. onNext calls super first and then one view callback.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.Happy
import com.jalvafen.data.entity.HappyDiary
import com.jalvafen.presenter.view.HappyView
import com.jalvafen.service.impl.HappyServiceImpl

import javax.inject.Inject

class HappyPresenter
 @Inject constructor():BasePresenter<HappyView>(){

    // This is field-injected, and every method dereferences it, so it must be set before the first
    // call.
    @Inject
    lateinit var happyServiceImpl: HappyServiceImpl

    fun getHappyData(){
        // checkNetWork().not() is the same test as the !checkNetWork() used in dianZan and
        // collectDiary.
        if(checkNetWork().not()){
            return
        }
        mView.showLoading()
        excute(happyServiceImpl.getHappyIndex(),object :BaseSubscriber<Happy>(mView){
            override fun onNext(t: Happy) {
                super.onNext(t)
                mView.onResult(t)
            }
        },lifecycleProvider)
    }

    fun getDiaryList(p:String,type:String,keywords:String){
        if(checkNetWork().not()){
            return
        }
        mView.showLoading()
        excute(
            happyServiceImpl.getDiaryList(p,type,keywords),object : BaseSubscriber<List<HappyDiary>>(mView){
                override fun onNext(t: List<HappyDiary>) {
                    super.onNext(t)
                    mView.onDiaryResult(t)
                }
            },lifecycleProvider
        )
    }

    // This overload takes no keywords and forwards an empty string in their place. Otherwise it
    // matches the three-argument version, including the onDiaryResult callback.
    fun getDiaryList(p:String,type:String){
        if(checkNetWork().not()){
            return
        }
        mView.showLoading()
        excute(
            happyServiceImpl.getDiaryList(p,type,""),object : BaseSubscriber<List<HappyDiary>>(mView){
                override fun onNext(t: List<HappyDiary>) {
                    super.onNext(t)
                    mView.onDiaryResult(t)
                }
            },lifecycleProvider
        )
    }

    fun guanZhu(userid:String){
        if(checkNetWork().not()){
            return
        }
        mView.showLoading()
        excute(
            happyServiceImpl.guanZhu(
                userid
            ),object :BaseSubscriber<String>(mView){
                override fun onNext(t: String) {
                    super.onNext(t)
                    // Unlike dianZan and collectDiary, this passes the returned string on to the
                    // view.
                    mView.guanZhu(t)
                }
            },lifecycleProvider
        )
    }

    fun dianZan(id:String){
        if(!checkNetWork()){
            return
        }
        mView.showLoading()
        excute(
            happyServiceImpl.dianZan(
                id
            ),object :BaseSubscriber<String>(mView){
                override fun onNext(t: String) {
                    super.onNext(t)
                    // The string result is dropped here, because onDianZan takes no argument.
                    mView.onDianZan()
                }
            },lifecycleProvider
        )
    }

    fun collectDiary(ac_id:String){
        if(!checkNetWork()){
            return
        }
        mView.showLoading()
        excute(
            happyServiceImpl.collectDiary(
                ac_id
            ),object :BaseSubscriber<String>(mView){
                override fun onNext(t: String) {
                    super.onNext(t)
                    // As with onDianZan, the result string is not forwarded.
                    mView.onCollectDiary()
                }
            },lifecycleProvider
        )
    }

}
