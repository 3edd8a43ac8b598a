/*
 * Collects a name and an account, checks that both fields are filled, and submits them with the
 * current auth id through the presenter. On success the presenter calls onCommitResult, which
 * shows a toast and closes the screen. The presenter is linked back to this view in
 * injectComponent.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.widget.EditText
import android.widget.TextView
import com.prinoza.baselibrary.ext.checkIsEmpty
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.UserModule
import com.jalvafen.presenter.BindAliAccountPresenter
import com.jalvafen.presenter.view.BindAliAccountView
import com.jalvafen.ui.activity.BaseMvpActivity
import org.jetbrains.anko.toast

class BindAliAccountActivity : BaseMvpActivity<BindAliAccountPresenter>(), BindAliAccountView {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bind_ali_account)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)

        findViewById<TextView>(R.id.mTvCommit).onClick {
            // checkIsEmpty is passed each field's hint text. Because the ifs are nested, the
            // account is checked only after the name passes, and nothing is sent unless both
            // checks return true.
            if (findViewById<EditText>(R.id.mEtName).checkIsEmpty(this@BindAliAccountActivity, findViewById<EditText>(R.id.mEtName).hint.toString())) {
                if (findViewById<EditText>(R.id.mEtAccount).checkIsEmpty(this@BindAliAccountActivity, findViewById<EditText>(R.id.mEtAccount).hint.toString())) {
                    mPresenter.bindAliAccount(LoginUtils.getAuthId(), findViewById<EditText>(R.id.mEtName).text.toString(), findViewById<EditText>(R.id.mEtAccount).text.toString())
                }
            }
        }
    }

    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent).userModule(UserModule()).build().inject(this)
        mPresenter.mView = this
    }

    override fun onCommitResult() {
        toast("完善成功")
        finish()
    }
}
