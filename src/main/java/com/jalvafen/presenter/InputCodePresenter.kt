/*
 * Drives the phone-verification screen through UserServiceImpl: sending a code, checking a code
 * and binding a third-party login to a mobile number. Each method runs the same sequence of
 * network check, showLoading, then excute with a BaseSubscriber tied to mView and
 * lifecycleProvider. The view receives a message string, a bare callback or LoginData
 * respectively, and nothing here enforces an order between the calls.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.LoginData
import com.jalvafen.presenter.view.InputCodeView
import com.jalvafen.service.impl.UserServiceImpl
import javax.inject.Inject

class InputCodePresenter @Inject constructor(): BasePresenter<InputCodeView>() {
    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    /**
     * 发送验证码
     */
    fun sendCode(mobile: String, type: Int) {
        if (!checkNetWork()) return
        mView!!.showLoading()
        excute(userServiceImpl.sendCode(mobile,type), object : BaseSubscriber<BaseData>(mView!!) {
            override fun onNext(t: BaseData) {
                super.onNext(t)
                    // Only the response's msg text reaches the view, not the whole BaseData.
                    mView!!.onSendResult(t.msg)
            }
        }, lifecycleProvider!!)
    }

    /**
     * 验证验证码
     */
    fun checkMobileCode(mobile: String, code: String,type: Int){
        if (!checkNetWork()) return
        mView!!.showLoading()
        excute(userServiceImpl.checkMobileCode(mobile,code,type), object : BaseSubscriber<BaseData>(mView!!) {
            override fun onNext(t: BaseData) {
                super.onNext(t)
                // The response body is not read, and reaching onNext is itself the signal passed
                // to the view.
                mView!!.onCheckResult()
            }
        }, lifecycleProvider!!)
    }

    /**
     * 第三方登录绑定手机号

     */
    fun otherLoginBind(mobile: String, code: String, password: String,invite_code: String, oauth: String
                       ,nickname: String, head_pic: String, type: String,mobile_code: String){
        if (!checkNetWork()) return
        mView!!.showLoading()
        // All nine arguments are forwarded unchanged and in the same order, with mobile_code last
        // after type.
        excute(userServiceImpl.otherLoginBind(mobile,code,password,invite_code,oauth,nickname,head_pic,type,
                mobile_code), object : BaseSubscriber<LoginData>(mView!!) {
            override fun onNext(t: LoginData) {
                super.onNext(t)
                mView!!.onBindResult(t)
            }
        }, lifecycleProvider!!)
    }
}
