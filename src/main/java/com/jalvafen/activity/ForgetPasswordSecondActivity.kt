/*
 * Final step of password recovery. It reads "mobile" and "code" from the starting intent, and on
 * Commit sends the new password, its confirmation, the code and the number to the presenter. The
 * presenter reports back through onCommitResult, which shows its message and returns to login.
 */
package com.jalvafen.activity

import android.content.Intent
import android.support.v4.content.ContextCompat
import android.os.Bundle
import com.prinoza.baselibrary.ext.checkIsEmpty
import com.prinoza.baselibrary.ext.onClick
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.UserModule
import com.jalvafen.presenter.ForgetPasswordSecondPresenter
import com.jalvafen.presenter.view.ForgetPasswordSecondView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_forget_password_second.*
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.toast

class ForgetPasswordSecondActivity : BaseMvpActivity<ForgetPasswordSecondPresenter>(), ForgetPasswordSecondView {
    private var mobile = ""
    private var code = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forget_password_second)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)
        mobile = intent.getStringExtra("mobile")
        code = intent.getStringExtra("code")
        mTvCommit.onClick {
            // checkIsEmpty receives each field's hint text. Because of &&, the confirmation is
            // checked only when the new password passes, and both values then go to the presenter
            // unchanged.
            if (mEtNewPassword.checkIsEmpty(this@ForgetPasswordSecondActivity, mEtNewPassword.hint.toString())
                    && mEtPasswordConfirm.checkIsEmpty(this@ForgetPasswordSecondActivity, mEtPasswordConfirm.hint.toString())) {
                mPresenter.releaseReport(mEtNewPassword.text.toString(), mEtPasswordConfirm.text.toString(), code, mobile)
            }
        }
    }

    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent).userModule(UserModule()).build().inject(this)
        // This is set after injection so the presenter's callbacks reach this activity.
        mPresenter.mView = this@ForgetPasswordSecondActivity
    }

    override fun onCommitResult(result: String) {
        toast(result)
        val intent = intentFor<LoginActivity>()
        // With SINGLE_TOP, a LoginActivity already at the top of the task is reused instead of a
        // new one being created; finish then takes this screen off the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
        finish()
    }
}
