/*
 * Drives the login screen through the injected UserServiceImpl and the inherited mView and
 * lifecycleProvider. Each public method first checks checkNetWork and returns with no request and
 * no view call when it fails. Otherwise it calls one service method and runs the result through
 * excute with a BaseSubscriber built on mView. That subscriber's onNext calls super.onNext before
 * handing the result to one LoginView callback. userServiceImpl must be injected before any method
 * runs.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.LoginData
import com.jalvafen.data.entity.OtherLoginData
import com.jalvafen.presenter.view.LoginView
import com.jalvafen.service.impl.UserServiceImpl
import javax.inject.Inject

class LoginPresenter @Inject constructor() :BasePresenter<LoginView>(){

    /**
     * Filled by field injection; since it is lateinit, reading it before the injector runs throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var userServiceImpl: UserServiceImpl
    
    fun sendCode(mobile:String,type:Int){
        if (!checkNetWork()){
            return
        }
        mView.showLoading()
        // Only the server's msg text, not the whole BaseData, is handed to onSendResult.
        userServiceImpl.sendCode(mobile,type).excute(object : BaseSubscriber<BaseData>(mView) {

            override fun onNext(t: BaseData) {
                super.onNext(t)
                mView.onSendResult(t.msg)
            }

        },lifecycleProvider)
    }

    fun loginWithPassword(username: String, password: String,mobile_code:String){
        if (!checkNetWork()){
            return
        }
        mView.showLoading()
        userServiceImpl.loginWithPassword(username, password,mobile_code).excute(object : BaseSubscriber<LoginData>(mView) {

            override fun onNext(t: LoginData) {
                super.onNext(t)
                mView.onLoginResult(t)
            }

        },lifecycleProvider)
    }

    fun loginWithCode(mobile: String, code: String,mobile_code: String){
        if (!checkNetWork()){
            return
        }
        mView.showLoading()
        // Shares onLoginResult with loginWithPassword, so the view receives the same LoginData
        // type whichever way the user signed in.
        userServiceImpl.loginWithCode(mobile, code,mobile_code).excute(object : BaseSubscriber<LoginData>(mView) {

            override fun onNext(t: LoginData) {
                super.onNext(t)
                mView.onLoginResult(t)
            }

        },lifecycleProvider)
    }

    fun otherLogin(
        type: String,
        oauth: String,
        mobile_code: String,
        nickname: String,
        head_pic: String
    ){
        if (!checkNetWork()){
            return
        }
        mView.showLoading()
        userServiceImpl.otherLogin(type, oauth,mobile_code, nickname, head_pic).excute(object : BaseSubscriber<OtherLoginData>(mView) {

            override fun onNext(t: OtherLoginData) {
                super.onNext(t)
                mView.onOtherLoginResult(t)
            }

        },lifecycleProvider)
    }

    /**
     * Unlike the other four methods here, this one sends its request without calling showLoading
     * first.
     */
    fun getUserInfo(token: String){
        if (!checkNetWork()){
            return
        }
        userServiceImpl.getUserInfo(token).excute(object : BaseSubscriber<LoginData>(mView) {

            override fun onNext(t: LoginData) {
                super.onNext(t)
                mView.onDataResult(t)
            }

        },lifecycleProvider)
    }

}
