/*
 * Hosts the login screen, which signs a user in by account and password, by phone and verification
 * code, or through a WeChat, Sina or QQ profile fetched with UMShareAPI. Button clicks read the
 * two text fields and hand them to LoginPresenter, which answers through the LoginView callbacks
 * below. Third-party login shares state across steps: a click stores the platform number in type,
 * the auth callback fills oauth, name and iconurl, and onOtherLoginResult reads them back.
 * UMShareAPI needs onActivityResult forwarded to it to finish its auth flow.
 */
package com.jalvafen.activity

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.eightbitlab.rxbus.Bus
import com.prinoza.baselibrary.ext.checkIsEmpty
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.ext.setVisible
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.umeng.message.PushAgent
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.jalvafen.MainActivity
import com.jalvafen.R
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.data.entity.LoginData
import com.jalvafen.data.entity.OtherLoginData
import com.jalvafen.event.LoginDataRefresh
import com.jalvafen.event.LoginSuccessData
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.UserModule
import com.jalvafen.presenter.LoginPresenter
import com.jalvafen.presenter.view.LoginView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_login.*
import org.jetbrains.anko.startActivity

/**
 * 描述:登录页
 */
@Route(path = "/hhjt/activity/LoginActivity")
class LoginActivity : BaseMvpActivity<LoginPresenter>(), LoginView {
    /**
     * Read from the "id" intent extra in onCreate and passed to the register screen, with an empty
     * string when the extra is absent.
     */
    private var invite_code: String? = null
    /**
     * Unlike onLoginResult, this stores no login status and sends no LoginDataRefresh, but it
     * closes this screen after opening MainActivity.
     */
    override fun onDataResult(result: LoginData) {
        GlobalBaseInfo.setBaseInfo(result)
        Bus.send(LoginSuccessData(result))
        startActivity<MainActivity>()
        finish()
    }

    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent)
                .userModule(UserModule()).build().inject(this)
        // The presenter reports back through mView, so this must follow inject, which fills
        // mPresenter.
        mPresenter.mView = this
    }

    /**
     * Saves the token before posting the events, so subscribers that react to LoginSuccessData or
     * LoginDataRefresh can already read the stored status.
     */
    override fun onLoginResult(result: LoginData) {
        GlobalBaseInfo.setBaseInfo(result)
        LoginUtils.saveLoginStatus(true, result.token)
        Bus.send(LoginSuccessData(result))

        Bus.send(LoginDataRefresh())
        Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show()
        startActivity<MainActivity>()
    }

    /**
     * The result string from the presenter is shown as a toast.
     */
    override fun onSendResult(result: String) {
        Toast.makeText(this, result, Toast.LENGTH_SHORT).show()
        // Called only once the presenter has reported a send result, not when the button is
        // clicked.
        mTvSend.requestSendVerifyNumber()
    }

    /**
     * Type 1 opens BindMobileActivity with the profile saved by the auth callback. Type 2 signs in
     * directly with the returned userinfo. Any other value does nothing.
     */
    override fun onOtherLoginResult(result: OtherLoginData) {
        if (result.type == 1) {
            // The platform is passed as a string, for example "3" after a QQ click.
            startActivity<BindMobileActivity>("oauth" to oauth, "name" to name, "iconurl" to iconurl, "type" to type.toString())
        } else if (result.type == 2) {
            LoginUtils.saveLoginStatus(true, result.userinfo.token)
            GlobalBaseInfo.setBaseInfo(result.userinfo)
            startActivity<MainActivity>()
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        //透明化状态栏
        StatusBarUtil.setTranslucentForImageView(this, 0, mActionBar)
        // The extra may be missing, in which case invite_code stays null.
        invite_code = intent.getStringExtra("id")


        mTvRegister.onClick {
            startActivity<RegisterActivity>("code" to (invite_code ?: ""))
        }
        mTvRule.onClick {
            startActivity<H5Activity>("title" to "示例应用用户使用协议","data" to "https://app.example/share/h5//register.html")
        }
        // Switching mode clears the second field, because it holds a password in one mode and a
        // code in the other.
        mRgLogin.setOnCheckedChangeListener { _, checkedId ->
            mEtPassword.setText("")
            if (checkedId == R.id.mRbAccount) {
                mEtAccount.hint = "账号"
                mEtPassword.hint = "密码"
                mTvSend.setVisible(false)
            } else {
                mEtAccount.hint = "手机号"
                mEtPassword.hint = "验证码"
                mTvSend.setVisible(true)
            }
            // Runs on every mode switch, so the masking of the second field flips each time the
            // radio group changes.
            pwdShow(mEtPassword)
        }
        mTvLogin.onClick {
            // Login continues only when checkIsEmpty returns true. The message is built from the
            // current hint, so in code mode it reads 请输入手机号.
            if (!mEtAccount.checkIsEmpty(this, "请输入${mEtAccount.hint}")) {
                return@onClick
            }
            if (!mEtPassword.checkIsEmpty(this, "请输入${mEtPassword.hint}")) {
                return@onClick
            }
            // The checked radio button, not the hints, decides which presenter call runs. Both
            // calls also send the push registration id.
            if (mRgLogin.checkedRadioButtonId == R.id.mRbAccount) {
                mPresenter.loginWithPassword(mEtAccount.text.toString(), mEtPassword.text.toString(),
                        PushAgent.getInstance(this).registrationId)
            } else {
                mPresenter.loginWithCode(mEtAccount.text.toString(), mEtPassword.text.toString(),
                        PushAgent.getInstance(this).registrationId)
            }
        }
        mTvSend.onClick {
            if (!mEtAccount.checkIsEmpty(this, "请输入${mEtAccount.hint}")) {
                return@onClick
            }
            // Only the account field is checked here, since no code exists yet to validate.
            mPresenter.sendCode(mEtAccount.text.toString(), 2)
        }

        mTvForgetPassword.onClick {
            startActivity<ForgetPasswordActivity>()
        }

        // Must be set before any platform button is clicked, because otherLogin and
        // onActivityResult both use it.
        uMShareAPI = UMShareAPI.get(this);
        mIvQQ.onClick {
            type = 3
            otherLogin()
        }
        mIvWx.onClick {
            type = 1
            otherLogin()
        }
        mIvSina.onClick {
            type = 2
            otherLogin()
        }

    }

    /**
     * Platform number: 1 is WeChat, 2 is Sina and 3 is QQ. It is set just before otherLogin and
     * later sent to the presenter as a string.
     */
    private var type: Int = 0;

    /**
     * The three branches differ only in the SHARE_MEDIA value. Each stores the returned profile in
     * fields before calling the presenter, so onOtherLoginResult can pass it on.
     */
    private fun otherLogin() {
        when (type) {
            1 -> {
                uMShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, object : UMAuthListener {
                    override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: MutableMap<String, String>?) {
                        // The openid, name and iconurl keys are read with non-null assertions.
                        oauth = data!!["openid"]!!
                        name = data["name"]!!
                        iconurl = data["iconurl"]!!
                        mPresenter.otherLogin(type.toString(), oauth, PushAgent.getInstance(this@LoginActivity).registrationId, name, iconurl)
                    }

                    override fun onCancel(p0: SHARE_MEDIA?, p1: Int) {
                    }

                    override fun onError(p0: SHARE_MEDIA?, p1: Int, p2: Throwable?) {
                    }

                    override fun onStart(p0: SHARE_MEDIA?) {
                    }
                })
            }
            2 -> {
                uMShareAPI.getPlatformInfo(this, SHARE_MEDIA.SINA, object : UMAuthListener {
                    override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: MutableMap<String, String>?) {
                        oauth = data!!["openid"]!!
                        name = data["name"]!!
                        iconurl = data["iconurl"]!!
                        mPresenter.otherLogin(type.toString(), oauth, PushAgent.getInstance(this@LoginActivity).registrationId, name, iconurl)
                    }

                    override fun onCancel(p0: SHARE_MEDIA?, p1: Int) {
                    }

                    override fun onError(p0: SHARE_MEDIA?, p1: Int, p2: Throwable?) {
                    }

                    override fun onStart(p0: SHARE_MEDIA?) {
                    }
                })
            }
            3 -> {
                uMShareAPI.getPlatformInfo(this, SHARE_MEDIA.QQ, object : UMAuthListener {
                    override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: MutableMap<String, String>?) {
                        oauth = data!!["openid"]!!
                        name = data["name"]!!
                        iconurl = data["iconurl"]!!
                        mPresenter.otherLogin(type.toString(), oauth, PushAgent.getInstance(this@LoginActivity).registrationId, name, iconurl)

                    }

                    override fun onCancel(p0: SHARE_MEDIA?, p1: Int) {
                    }

                    override fun onError(p0: SHARE_MEDIA?, p1: Int, p2: Throwable?) {
                    }

                    override fun onStart(p0: SHARE_MEDIA?) {
                    }
                })
            }
        }
    }

    /**
     * Assigned in onCreate.
     */
    private lateinit var uMShareAPI: UMShareAPI

    /**
     * Filled by the auth callback and read again by onOtherLoginResult for the bind screen.
     */
    private var oauth: String = ""
    private var name: String = ""
    private var iconurl: String = ""


    /**
     * 密码显示隐藏
     */
    private fun pwdShow(pwdTxt: EditText) {

        // The check compares the whole inputType value. If it is exactly TEXT plus PASSWORD, the
        // text becomes visible. Any other value, including the visible state, switches back to
        // masked text.
        if (pwdTxt.inputType == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) {
            pwdTxt.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            // Changing inputType can move the cursor, so it is put back at the end of the text.
            pwdTxt.setSelection(pwdTxt.text.length)
        } else {
            pwdTxt.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            pwdTxt.setSelection(pwdTxt.text.length)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // UMShareAPI receives every result this activity gets and needs it to complete the
        // third-party auth started in otherLogin.
        uMShareAPI.onActivityResult(requestCode, resultCode, data)
    }

}
