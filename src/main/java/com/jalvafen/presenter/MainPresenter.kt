/*
 * Feeds the main screen with a version check, the AdvBean list and user info. Each method goes
 * through the checkNetWork guard, then a UserServiceImpl call run by excute with a BaseSubscriber
 * on mView and lifecycleProvider. After super.onNext it calls one MainView callback.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.AdvBean
import com.jalvafen.data.entity.LoginData
import com.jalvafen.data.entity.VersionEntity
import com.jalvafen.presenter.view.MainView
import com.jalvafen.service.impl.UserServiceImpl
import javax.inject.Inject

class MainPresenter @Inject constructor() : BasePresenter<MainView>(){

    @Inject
    lateinit var userServiceImpl: UserServiceImpl
    fun getVersion( user_version: String){
        if (!checkNetWork()){
            return
        }
        // The second argument is the fixed string "2" on every call; only user_version comes from
        // the caller.
        userServiceImpl.getVersion(user_version,"2").excute(object : BaseSubscriber<VersionEntity>(mView) {

            override fun onNext(t: VersionEntity) {
                super.onNext(t)
                mView.onVersionResult(t)
            }

        },lifecycleProvider)
    }

    /**
     * getVersion and getAdvs start their requests without showLoading; only getUserInfo shows
     * loading first.
     */
    fun getAdvs( ){
        if (!checkNetWork()){
            return
        }
        userServiceImpl.getAdvs().excute(object : BaseSubscriber<List<AdvBean>>(mView) {

            override fun onNext(t: List<AdvBean>) {
                super.onNext(t)
                mView.onResult(t)
            }

        },lifecycleProvider)
    }

    fun getUserInfo(token: String){
        if (!checkNetWork()){
            return
        }
        mView.showLoading()
        // Same request as LoginPresenter.getUserInfo, but here the result goes to
        // MainView.onDataResult.
        userServiceImpl.getUserInfo(token).excute(object : BaseSubscriber<LoginData>(mView) {

            override fun onNext(t: LoginData) {
                super.onNext(t)
                mView.onDataResult(t)
            }

        },lifecycleProvider)
    }

}
