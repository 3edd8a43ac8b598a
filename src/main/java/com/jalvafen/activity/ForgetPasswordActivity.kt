/*
 * First step of password recovery. The user types a phone number, and Next opens InputCodeActivity
 * with it as "mobile" and type 3. Only emptiness is checked, so any non-empty text is passed on.
 * The other two links open login or registration without finishing this screen.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import com.prinoza.baselibrary.ext.onClick
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import kotlinx.android.synthetic.main.activity_forget_password.*
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

class ForgetPasswordActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forget_password)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)
        mTvNext.onClick {
            if (mEtAccount.text.toString().isNotEmpty()) {
                startActivity<InputCodeActivity>("mobile" to mEtAccount.text.toString(), "type" to 3)
            } else {
                toast("请输入手机号")
            }
        }
        mTvLogin.onClick {
            startActivity(intentFor<LoginActivity>())
        }
        mTvRegister.onClick {
            startActivity(intentFor<RegisterActivity>())
        }
    }
}
