/*
 * Collects a phone number for registration, asks the presenter whether that mobile is already
 * registered, and on the onCheckResult callback opens InputCodeActivity with the number, type 1
 * and the invite code. injectComponent builds the Dagger component and points the presenter's view
 * back at this activity, so presenter results arrive through the RegisterView callbacks.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import com.prinoza.baselibrary.ext.onClick
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.UserModule
import com.jalvafen.presenter.RegisterPresenter
import com.jalvafen.presenter.view.RegisterView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_register.*
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

class RegisterActivity : BaseMvpActivity<RegisterPresenter>(),RegisterView{
    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent)
                .userModule(UserModule()).build().inject(this)
        mPresenter.mView = this

    }

    private var invite_code:String?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.colorPrimary),0)
        // Stays null when the launching intent has no "code" extra; onCheckResult then passes an
        // empty string instead.
        invite_code = intent.getStringExtra("code")
        mTvNext.onClick {
            // Only an empty field is rejected here; any other text goes straight to the presenter.
            if (mEtAccount.text.toString().length == 0) {
                toast("请输入手机号")
                return@onClick
            }
            mPresenter.checkMobileIsRegister(mEtAccount.text.toString())
        }
        mTvLogin.onClick {
            startLogin()
        }
        mTvForget.onClick {
            startActivity<ForgetPasswordActivity>()
        }
    }

    override fun onCheckResult() {
        startActivity<InputCodeActivity>("mobile" to mEtAccount.text.toString()
                , "type" to 1
                ,"code" to (invite_code?:""))
        // Finishing drops this screen from the back stack, so backing out of the code screen does
        // not return here.
        finish()
    }
}
