/*
 * Drives a followed-users screen. One method fetches a page of users by type, and the other sends
 * a follow request for one user. Both use the same guard, show loading, and subscribe with a
 * BaseSubscriber built on mView and lifecycleProvider. Their results go to separate view
 * callbacks.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.FollowUser
import com.jalvafen.presenter.view.AttentionUserView
import com.jalvafen.service.impl.HappyServiceImpl
import com.jalvafen.service.impl.UserServiceImpl

import javax.inject.Inject

class AttentionUserPresenter @Inject constructor():BasePresenter<AttentionUserView>(){
    @Inject
    lateinit var happyServiceImpl: HappyServiceImpl
    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    fun getFollowUser(token:String,type:String,page:Int){
        if(!checkNetWork()){
            return
        }
        mView.showLoading()
        userServiceImpl.getFollowUser(token, type, page).excute(object :BaseSubscriber<List<FollowUser>>(mView){
            override fun onNext(t: List<FollowUser>) {
                super.onNext(t)
                mView.onDataResult(t)
            }

        },lifecycleProvider)
    }

    /**
     * position is never sent to the service. It is only handed back with the response string, so
     * onFollowResult receives both together.
     */
    fun followUser(position:Int,userid:String){
        if(!checkNetWork()){
            return
        }
        mView.showLoading()
        happyServiceImpl.guanZhu(userid).excute(object :BaseSubscriber<String>(mView){
            override fun onNext(t: String) {
                super.onNext(t)
                mView.onFollowResult(position,t)
            }

        },lifecycleProvider)
    }
}
