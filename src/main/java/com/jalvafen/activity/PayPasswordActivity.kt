/*
 * Lets the signed-in user set a pay password in two stages: a 4-digit SMS code typed on the
 * screen, then a 6-digit password typed into a dialog. onCreate inflates the dialog layout before
 * initView wires the screen, because the screen's listener reaches into that layout. The send
 * button asks the presenter for a code, and onCodeResult then starts the button's countdown. When
 * all six dialog digits are entered, the presenter receives the auth id, the screen's code and the
 * password, and onCommitResult closes the screen.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.utils.LoginUtils
import com.prinoza.baselibrary.widgets.VerifyTextView
import com.jaeger.library.StatusBarUtil
import com.tuo.customview.VerificationCodeView
import com.jalvafen.R
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.UserModule
import com.jalvafen.presenter.PayPasswordPresenter
import com.jalvafen.presenter.view.PayPasswordView
import com.jalvafen.ui.activity.BaseMvpActivity

import org.jetbrains.anko.toast

class PayPasswordActivity : BaseMvpActivity<PayPasswordPresenter>(), PayPasswordView {
    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent)
                .userModule(UserModule()).build().inject(this)
        mPresenter.mView = this
    }

    /**
     * Built lazily on its first show or dismiss, by which time view has been inflated; building it
     * earlier would read an uninitialized lateinit and throw.
     */
    private val alertDialog: AlertDialog by lazy {
        AlertDialog.Builder(this)
                .setView(view)
                .create()
    }
    /**
     * Set once in initDialogView and reused, so the widget cleared before showing is the same one
     * whose listener submits the password.
     */
    private lateinit var view: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_password)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)
        initDialogView()
        initView()
    }

    private fun initView() {
        // GlobalBaseInfo.baseInfo must already be loaded, or the !! throws as the screen opens.
        val mobile = GlobalBaseInfo.baseInfo!!.mobile
        val view = findViewById<TextView>(R.id.view1)
        view.text = "验证码已发送 $mobile ,验证码1分钟有效"
        findViewById<VerificationCodeView>(R.id.mTvCode).setInputCompleteListener(object : VerificationCodeView.InputCompleteListener {
            override fun inputComplete() {
                val inputContent = findViewById<VerificationCodeView>(R.id.mTvCode).inputContent
                // Only a complete 4-character code opens the dialog; shorter input leaves it
                // hidden.
                if (inputContent.length == 4) {
                    // Reset the password input of the dialog before showing it
                    (this@PayPasswordActivity.view.findViewById<View>(R.id.mVerificationCode) as VerificationCodeView).clearInputContent()
                    alertDialog.show()
                }
            }

            override fun deleteContent() {
            }
        })
        findViewById<VerifyTextView>(R.id.mTvSend).onClick {
            mPresenter.getCode(GlobalBaseInfo.baseInfo!!.mobile, 5)
        }
    }


    private fun initDialogView() {
        view = layoutInflater.inflate(R.layout.layout_set_pay_password, null)
        val imageView = view.findViewById<View>(R.id.mIvClose) as ImageView
        imageView.onClick {
            alertDialog.dismiss()
        }
        val inputCode = view.findViewById<View>(R.id.mVerificationCode) as VerificationCodeView
        inputCode.setInputCompleteListener(object : VerificationCodeView.InputCompleteListener {
            override fun inputComplete() {
                val view = view.findViewById<View>(R.id.mVerificationCode) as VerificationCodeView
                val inputContent = view.inputContent
                if (inputContent.length == 6) {
                    // The SMS code is read again from the screen at submit time, so whatever it
                    // holds then is sent with the password.
                    mPresenter.setPayPassword(LoginUtils.getAuthId(),
                            findViewById<VerificationCodeView>(R.id.mTvCode).inputContent, inputContent)
                }
            }

            override fun deleteContent() {
            }
        })

    }

    override fun onCodeResult(result: String) {
        toast(result)
        // The send button's countdown starts only after the presenter reports back, not on the
        // click itself.
        findViewById<VerifyTextView>(R.id.mTvSend).requestSendVerifyNumber()
    }

    override fun onCommitResult() {
        toast("设置成功")
        // Marks locally that a pay password has been set
        GlobalBaseInfo.baseInfo!!.pay_password = "111"
        // Closing here means a successful set never leaves the dialog or screen open for a second
        // submit.
        alertDialog.dismiss()
        finish()
    }
}
