/*
 * Collects a new password and an optional invite code to finish either phone registration or the
 * binding of a third-party login to a phone number. The launching intent sets the mode: with
 * "bind" true, the oauth, name, icon and type extras are read and submit calls otherLoginBind;
 * otherwise submit calls register with the mobile and code extras. Both paths require a non-empty
 * password, a matching confirmation and a ticked agreement box, showing a toast and stopping at
 * the first failure. The presenter replies through onRegisterResult, onBindResult or onDataResult,
 * and the last two publish the login data on the bus, open the main screen and close this one.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.widget.Toast

import com.eightbitlab.rxbus.Bus
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.umeng.message.PushAgent
import com.jalvafen.MainActivity
import com.jalvafen.R
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.data.entity.LoginData
import com.jalvafen.event.LoginSuccessData
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.UserModule
import com.jalvafen.presenter.SetNewPwdPresenter
import com.jalvafen.presenter.view.SetNewPwdView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_set_new_pwd.*

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

class SetNewPwdActivity : BaseMvpActivity<SetNewPwdPresenter>(), SetNewPwdView {

    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent).userModule(UserModule()).build().inject(this)
        mPresenter.mView = this
    }

    /**
     * Set once from the "bind" extra in onCreate; it chooses which click handler is installed on
     * mBtnCommit.
     */
    private var isBind = false
    /**
     * Prefills the invite field when the intent carries one; the field's text, not this value, is
     * what gets submitted.
     */
    private var invite_code: String? = null
    private var type = ""
    private var oauth = ""
    private var name = ""
    private var iconurl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_new_pwd)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)
        isBind = intent.getBooleanExtra("bind", false)
        invite_code = intent.getStringExtra("invite_code")
        if (invite_code != null) {
            mEtInviteCode.setText(invite_code)
        }
        // Shared by both modes and captured by the click lambdas below.
        val mobile = intent.getStringExtra("mobile")
        //判断是否绑定账号
        if (isBind) {
            val code = intent.getStringExtra("code")
            type = intent.getStringExtra("type")
            oauth = intent.getStringExtra("oauth")
            name = intent.getStringExtra("name")
            iconurl = intent.getStringExtra("iconurl")
            // The checks run in order, so only the first failure is reported; for example, an
            // empty password stops here before the confirmation is compared.
            mBtnCommit.onClick {
                if (mEtPassword.text.toString().isEmpty()) {
                    Toast.makeText(this@SetNewPwdActivity, "请输入密码", Toast.LENGTH_SHORT).show()
                    return@onClick
                }
                var password = mEtPassword.text.toString()
                if (password != mEtPasswordConfirm.text.toString()) {
                    Toast.makeText(this@SetNewPwdActivity, "两次密码不一致", Toast.LENGTH_SHORT).show()
                    return@onClick
                }
                if (!mCbRule.isChecked) {
                    Toast.makeText(this@SetNewPwdActivity, "请勾选注册协议", Toast.LENGTH_SHORT).show()
                    return@onClick
                }

                // Sends the confirmation field as the password, which equals mEtPassword once the
                // check above passes, together with the third-party profile and this device's push
                // registration id.
                mPresenter.otherLoginBind(mobile, code, mEtPasswordConfirm.text.toString(), mEtInviteCode.text.toString(), oauth, name, iconurl, type, PushAgent.getInstance(this@SetNewPwdActivity).registrationId)
            }
        } else {
            val code = intent.getStringExtra("code")
            mBtnCommit.onClick {
                if (mEtPassword.text.toString().isEmpty()) {
                    Toast.makeText(this@SetNewPwdActivity, "请输入密码", Toast.LENGTH_SHORT).show()
                    return@onClick
                }
                var password = mEtPassword.text.toString()
                if (password != mEtPasswordConfirm.text.toString()) {
                    Toast.makeText(this@SetNewPwdActivity, "两次密码不一致", Toast.LENGTH_SHORT).show()
                    return@onClick
                }
                if (!mCbRule.isChecked) {
                    Toast.makeText(this@SetNewPwdActivity, "请勾选注册协议", Toast.LENGTH_SHORT).show()
                    return@onClick
                }

                // Passes both password fields and the code extra, so the presenter receives the
                // confirmation as well.
                mPresenter.register(mobile, mEtPassword.text.toString(), mEtPasswordConfirm.text.toString(), code, mEtInviteCode.text.toString())
            }
        }

        // Opens the user agreement in an in-app web page, with the title and address passed as
        // extras.
        mTvRule.onClick {
            startActivity<H5Activity>("title" to "示例应用用户使用协议", "data" to "https://app.example/share/h5//register.html")
        }
    }


    /**
     * Registration returns no login data, so nothing is stored here before handing off to
     * startLogin.
     */
    override fun onRegisterResult() {
        toast("注册成功")
        startLogin()
    }

    override fun onBindResult(result: LoginData) {
        // Unlike onDataResult, this path saves the login flag and token before publishing the data
        // and leaving.
        LoginUtils.saveLoginStatus(true, result.token)
        GlobalBaseInfo.setBaseInfo(result)
        Bus.send(LoginSuccessData(result))
        startActivity<MainActivity>()
        finish()
    }

    /**
     * Publishes the login data and moves to the main screen without calling
     * LoginUtils.saveLoginStatus, unlike onBindResult.
     */
    override fun onDataResult(result: LoginData) {
        GlobalBaseInfo.setBaseInfo(result)
        Bus.send(LoginSuccessData(result))
        startActivity<MainActivity>()
        finish()
    }
}
