/*
 * Loads followed diaries page by page and lets the user drop a single diary. Both calls share the
 * same sequence: a network check, the loading indicator, and a request passed lifecycleProvider.
 * The list comes from userServiceImpl while the removal goes to happyServiceImpl, so both injected
 * fields must be set before either method runs.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.FollowDiary
import com.jalvafen.presenter.view.AttentionDiaryView
import com.jalvafen.service.impl.HappyServiceImpl
import com.jalvafen.service.impl.UserServiceImpl

import javax.inject.Inject

class AttentionDiaryPresenter @Inject constructor() : BasePresenter<AttentionDiaryView>() {

    @Inject
    lateinit var happyServiceImpl: HappyServiceImpl

    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    fun getFollowDiary(token: String, p:Int){
        if (!checkNetWork()){
            return
        }
        mView.showLoading()

        excute(userServiceImpl.getFollowDiary(token, p),object : BaseSubscriber<List<FollowDiary>>(mView){
            override fun onNext(t: List<FollowDiary>) {
                super.onNext(t)
                (mView as AttentionDiaryView).onDataResult(t)
            }
        },lifecycleProvider)
    }

    /**
     * 收藏日记(取消)
     */
    fun collectDiary(position: Int, ac_id: String){

        if (!checkNetWork()){
            return
        }
        mView.showLoading()

        // The returned String is not read. The view always gets the fixed message along with the
        // caller's position, which it uses to find the affected row.
        excute(happyServiceImpl.collectDiary(ac_id),object : BaseSubscriber<String>(mView){
            override fun onNext(t: String) {
                super.onNext(t)
                mView.onFollowResult(position,"取消成功")
            }
        },lifecycleProvider)
    }
}
