/*
 * Verifies an SMS code for a phone number and then continues the flow selected by type. Tapping
 * mTvSend calls sendCode. onSendResult then shows the message and calls requestSendVerifyNumber on
 * mTvSend. Once four characters are entered, checkMobileCode runs and onCheckResult branches. Type
 * 1 goes on to set a password, and type 3 goes on to the forgot-password step. Type 4 binds a
 * third-party login through otherLoginBind and ends in onBindResult.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.widget.Toast
import com.eightbitlab.rxbus.Bus
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.tuo.customview.VerificationCodeView
import com.umeng.message.PushAgent
import com.jalvafen.MainActivity
import com.jalvafen.R
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.data.entity.LoginData
import com.jalvafen.event.LoginSuccessData
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.UserModule
import com.jalvafen.presenter.InputCodePresenter
import com.jalvafen.presenter.view.InputCodeView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_input_code.*
import org.jetbrains.anko.startActivity
import java.security.SecureRandom

/**
 * 输入验证码
 */
class InputCodeActivity : BaseMvpActivity<InputCodePresenter>(), InputCodeView {

    override fun onSendResult(result: String) {
        Toast.makeText(this, result, Toast.LENGTH_SHORT).show()
        mTvSend.requestSendVerifyNumber()
    }

    /**
     * Nullable because the code extra may be absent; it is forwarded as an empty string in that
     * case.
     */
    private var invite_code: String? = null
    private var isBind = false
    private var mobile = ""
    private var type = 1//1注册 3忘记密码 4第三方绑定

    /**
     * These four values are filled only for type 4, otherwise they stay empty.
     */
    private var type1 = ""
    private var oauth = ""
    private var name = ""
    private var iconurl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_input_code)
        //状态栏颜色
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)

        // The mobile extra must be present, since a null from getStringExtra cannot go into this
        // non-null property.
        mobile = intent.getStringExtra("mobile")
        type = intent.getIntExtra("type", 1)
        invite_code = intent.getStringExtra("code")

        if (type == 4){
            type1 = intent.getStringExtra("type1")
            oauth = intent.getStringExtra("oauth")
            name = intent.getStringExtra("name")
            iconurl = intent.getStringExtra("iconurl")
        }


        view1.text = "验证码将发送到 $mobile ,验证码3分钟有效"
        mTvSend.onClick {
            mPresenter.sendCode(mobile, type)
        }
        mTvCode.setInputCompleteListener(object : VerificationCodeView.InputCompleteListener {
            override fun deleteContent() {
            }

            override fun inputComplete() {
                // Only a full four-character entry is sent for checking, so partial input never
                // reaches the presenter.
                if (mTvCode.inputContent.length == 4) {
                    mPresenter.checkMobileCode(mobile, mTvCode.inputContent, type)
                }
            }
        })
    }

    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent).userModule(UserModule())
                .build().inject(this)
        mPresenter.mView = this
    }

    override fun onCheckResult() {
        // The code is read again from mTvCode when navigating, so it is the same value that was
        // just checked.
        if (type == 1) {//注册
            startActivity<SetNewPwdActivity>("mobile" to mobile, "code" to mTvCode.inputContent, "invite_code" to (invite_code
                    ?: ""))
            finish()
        } else if (type == 3) {//忘记密码
            startActivity<ForgetPasswordSecondActivity>("mobile" to mobile, "code" to mTvCode.inputContent)
            finish()
        } else if (type == 4)
            // Binding sends the phone number and code, a random per-binding password and an empty
            // string, then the oauth, name, iconurl and type1 values from the intent, and the
            // device's PushAgent registrationId.
            mPresenter.otherLoginBind(mobile, mTvCode.inputContent, randomPassword(), "", oauth, name , iconurl,type1, PushAgent.getInstance(this).registrationId)
    }

    private fun randomPassword(): String {
        val bytes = ByteArray(8)
        SecureRandom().nextBytes(bytes)
        return bytes.joinToString("") { "%02x".format(it) }
    }

    /**
     * Saves the login status and token first and stores the returned data globally. It then posts
     * LoginSuccessData on Bus for subscribers, and only after that opens MainActivity and closes
     * this screen.
     */
    override fun onBindResult(result: LoginData) {
        LoginUtils.saveLoginStatus(true, result.token)
        GlobalBaseInfo.setBaseInfo(result)
        Bus.send(LoginSuccessData(result))
        startActivity<MainActivity>()
        finish()
    }
}
