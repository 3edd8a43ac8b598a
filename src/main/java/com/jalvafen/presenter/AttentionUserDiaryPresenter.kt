/*
 * Loads one page of diary entries for a followed user and passes the list to the attached view.
 * The single method checks connectivity, shows loading, subscribes through excute bound to
 * lifecycleProvider, and forwards each emitted list to onDataResult.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.AttentionUserDiary
import com.jalvafen.presenter.view.AttentionUserDiaryView
import com.jalvafen.service.impl.UserServiceImpl

import javax.inject.Inject

class AttentionUserDiaryPresenter @Inject constructor():BasePresenter<AttentionUserDiaryView>(){

    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    /**
     * If checkNetWork() is false the method returns before showLoading, so no request is made.
     */
    fun getAttentionUserDiary(token:String,focus_user_id:String,page:Int){
        if(!checkNetWork()){
            return
        }
        mView.showLoading()
        userServiceImpl.getAttentionUserDiary(token, focus_user_id, page).excute(object :BaseSubscriber<List<AttentionUserDiary>>(mView){
            override fun onNext(t: List<AttentionUserDiary>) {
                super.onNext(t)
                mView.onDataResult(t)
            }

        },lifecycleProvider)
    }
}
