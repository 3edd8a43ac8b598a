/*
 * Connects a user-profile screen to UserServiceImpl. Each public method first checks the network,
 * then shows the view's loading state. It then hands the service's request to excute, along with a
 * BaseSubscriber built on mView and the presenter's lifecycleProvider. When a reply arrives,
 * onNext runs the base subscriber's own handling first and then passes one value to the matching
 * UpdateHeadPicView callback. userServiceImpl is a lateinit field filled by injection, so it must
 * be set before any method runs.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.prinoza.baselibrary.utils.LoginUtils
import com.jalvafen.data.entity.LoginData
import com.jalvafen.data.entity.QiNiuToken
import com.jalvafen.presenter.view.UpdateHeadPicView
import com.jalvafen.service.impl.UserServiceImpl

import javax.inject.Inject

class UpdateHeadPicPresenter @Inject constructor(): BasePresenter<UpdateHeadPicView>() {

    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    fun updateHeadPic(token :String,head_pic_url :String){
        // When checkNetWork() returns false, the method returns before showLoading. No request is
        // sent and no view callback fires. Every method in this class has the same early return.
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        excute(userServiceImpl.updateHeadPic(token, head_pic_url), object: BaseSubscriber<BaseData>(mView) {
            override fun onNext(t: BaseData) {
                super.onNext(t)
                // The view gets only the msg text of the BaseData reply, not the reply object.
                mView.onUpdateResult(t.msg)
            }
        }, lifecycleProvider)
    }

    fun getQiNiuToken(token :String){
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        excute(userServiceImpl.getQiNiuToken(token), object: BaseSubscriber<QiNiuToken>(mView) {
            override fun onNext(t: QiNiuToken) {
                super.onNext(t)
                mView.onTokenResult(t)
            }
        }, lifecycleProvider)
    }

    fun bindOtherAccount(type :String,oauth :String){
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        excute(userServiceImpl.bindOtherAccount(type, oauth), object: BaseSubscriber<String>(mView) {
            override fun onNext(t: String) {
                super.onNext(t)
                mView.onBindOtherAccount(t)
            }
        }, lifecycleProvider)
    }

    fun getUserInfo(){
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        // No token argument is taken here. LoginUtils.getAuthId() is read at call time, so the id
        // matches the login state current when the method runs.
        excute(userServiceImpl.getUserInfo(LoginUtils.getAuthId()), object: BaseSubscriber<LoginData>(mView) {
            override fun onNext(t: LoginData) {
                super.onNext(t)
                mView.onUserInfoResult(t)
            }
        }, lifecycleProvider)
    }

    fun loginOut(){
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        // The auth id comes from LoginUtils at call time, as in getUserInfo. As with
        // updateHeadPic, only the reply's msg is passed on.
        excute(userServiceImpl.loginOut(LoginUtils.getAuthId()), object: BaseSubscriber<BaseData>(mView) {
            override fun onNext(t: BaseData) {
                super.onNext(t)
                mView.onLoginOutResult(t.msg)
            }
        }, lifecycleProvider)
    }
}
