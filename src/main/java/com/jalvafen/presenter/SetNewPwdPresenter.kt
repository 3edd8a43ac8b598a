/*
 * Handles registration, third-party account binding, and fetching user info. Each method checks
 * connectivity, runs a UserServiceImpl call through excute with a BaseSubscriber tied to mView,
 * and reports to a SetNewPwdView callback. userServiceImpl is lateinit, so injection must happen
 * before any method is called.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.LoginData
import com.jalvafen.presenter.view.SetNewPwdView
import com.jalvafen.service.impl.UserServiceImpl

import javax.inject.Inject

class SetNewPwdPresenter  @Inject constructor(): BasePresenter<SetNewPwdView>(){

    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    /**
     * 第三方登录之后，走完整注册，去绑定已有账号
     */
    fun otherLoginBind(mobile:String,code:String,password:String,invite_code:String,oauth: String,nickname: String,head_pic: String,type:String,mobile_code:String){
        if (!checkNetWork()){
            return
        }
        mView.showLoading()
        // All nine arguments are forwarded in order, and the LoginData returned goes to
        // onBindResult.
        excute(userServiceImpl.otherLoginBind(mobile,code,password,invite_code,oauth,nickname,head_pic,type,mobile_code),object :BaseSubscriber<LoginData>(mView){
            override fun onNext(data: LoginData) {
                super.onNext(data)
                mView.onBindResult(data)
            }
        },lifecycleProvider)
    }

    /**
     * 完整注册
     */
    fun register(username:String,password:String,password2:String,mes_code:String,nivater_code:String){
        if (!checkNetWork()){
            return
        }
        mView.showLoading()
        // The response type is BaseData and onRegisterResult takes no argument, so the view learns
        // only that onNext was reached, not what the response contained.
        excute(userServiceImpl.register(username,password,password2,mes_code,nivater_code),object :BaseSubscriber<BaseData>(mView){
            override fun onNext(data: BaseData) {
                super.onNext(data)
                mView.onRegisterResult()
            }
        },lifecycleProvider)
    }

    //获取用户信息
    fun getUserInfo(token:String){
        if (!checkNetWork()){
            return
        }
        // Unlike otherLoginBind and register, this method never calls showLoading. The fetched
        // LoginData goes to onDataResult.
        excute(userServiceImpl.getUserInfo(token),object :BaseSubscriber<LoginData>(mView){
            override fun onNext(data: LoginData) {
                super.onNext(data)
                mView.onDataResult(data)
            }
        },lifecycleProvider)
    }

}
