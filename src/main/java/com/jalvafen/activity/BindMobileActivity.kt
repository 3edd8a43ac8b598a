/*
 * Lets a user who signed in through a third-party account enter a mobile number to bind to that
 * account. The account's type, oauth, name and iconurl arrive as intent extras in onCreate and are
 * kept in fields. Pressing next sends them on to InputCodeActivity together with the typed number.
 * Results come back through the LoginView callbacks that LoginPresenter calls once injectComponent
 * has linked the two.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import com.eightbitlab.rxbus.Bus
import com.prinoza.baselibrary.ext.onClick
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.data.entity.LoginData
import com.jalvafen.data.entity.OtherLoginData
import com.jalvafen.event.LoginSuccessData
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.UserModule
import com.jalvafen.presenter.LoginPresenter
import com.jalvafen.presenter.view.LoginView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_bind_mobile.*
import org.jetbrains.anko.startActivity

class BindMobileActivity : BaseMvpActivity<LoginPresenter>(),LoginView{
    override fun onDataResult(result: LoginData) {
        super.onDataResult(result)
    }

    override fun onOtherLoginResult(result: OtherLoginData) {
        super.onOtherLoginResult(result)
    }

    /**
     * Passes the typed number and the stored third-party fields to SetNewPwdActivity, with bind
     * set to true so the next screen treats it as a binding flow.
     */
    override fun onSendResult(result: String) {
        startActivity<SetNewPwdActivity>("mobile" to mEtAccount.text.toString(),"oauth" to oauth,
                "name" to name,"iconurl" to iconurl,"type" to type,"bind" to true)
    }

    override fun onLoginResult(result: LoginData) {
        // Publishes the login result on the Bus so any subscriber to LoginSuccessData can react
        // without a direct reference to this screen.
        Bus.send(LoginSuccessData(result))
    }

    override fun injectComponent() {
        DaggerUserComponent.builder()
                .activityComponent(mActivityComponent)
                .userModule(UserModule())
                .build()
                .inject(this)
        // Must run after inject, because mPresenter exists only once the component has filled it,
        // and it must run before any request so the presenter has a view to report to.
        mPresenter.mView = this
    }

    /**
     * These hold empty strings until onCreate overwrites them with the caller's extras.
     */
    private var type =""
    private var oauth =""
    private var name =""
    private var iconurl =""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bind_mobile)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)
        type = intent.getStringExtra("type")
        oauth = intent.getStringExtra("oauth")
        name = intent.getStringExtra("name")
        iconurl = intent.getStringExtra("iconurl")
        initView()

    }

    private fun initData() {

    }

    private fun initView() {
        mTvNext.onClick {
            // The number is read when the button is pressed, not when the screen opens, and is not
            // checked here. The third-party type goes under "type1" because "type" carries 4 for
            // InputCodeActivity.
            startActivity<InputCodeActivity>("mobile" to mEtAccount.text.toString(),
                    "oauth" to oauth,
                   "name" to name,"iconurl" to iconurl,"type1" to type,"type" to 4,"bind" to true)
        }
    }
}
