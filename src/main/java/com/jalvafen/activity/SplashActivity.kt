/*
 * Decides where the app goes at launch. A logged-in user's info is fetched by authId; on success
 * it is stored globally and broadcast as LoginSuccessData, and on an invalid token the login state
 * is cleared. Either way the app then moves on to AdvActivity. A user who is not logged in sees
 * the policy panel until they confirm it once, which records the "first" preference and opens
 * GuideActivity; later launches go straight to AdvActivity.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.eightbitlab.rxbus.Bus
import com.prinoza.baselibrary.utils.KeyboardUtil
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.kotlin.base.utils.AppPrefsUtils
import com.jalvafen.R
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.data.entity.LoginData
import com.jalvafen.event.LoginSuccessData
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.UserModule
import com.jalvafen.presenter.SplashPresenter
import com.jalvafen.presenter.view.SplashView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_splash.*
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivity

class SplashActivity : BaseMvpActivity<SplashPresenter>(), SplashView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
        KeyboardUtil.hideBottomNavigation(this)
        // The presenter's answer arrives in onDataResult or onTokenInvalid, and both of them
        // navigate and finish.
        if (LoginUtils.loginStatus) {
            mPresenter.getUserInfo(LoginUtils.authId)
        } else {
            // The flag reads false until the policy has been confirmed.
            if (!AppPrefsUtils.getBoolean("first")) {
                showTipDialog()
            } else {
                startActivity(intentFor<AdvActivity>().putExtras(intent))
                finish()
            }
        }

    }

    private fun showTipDialog() {
        mLytPolicy.visibility = View.VISIBLE
        mTvClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Closing does not save the flag, so the panel appears again on the next launch.
                finish()
            }

        })

        mTvConfirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                startActivity<GuideActivity>()
                // This is the only place the flag is written.
                AppPrefsUtils.putBoolean("first", true)
                finish()
            }
        })

        // clickable link ranges inside the policy text
        val builder = SpannableStringBuilder().append(resources.getString(R.string.private_policy))
        // The span covers characters 85 to 88, end exclusive, so private_policy must be at least
        // 89 characters long and the link stays on these fixed offsets whatever the text says.
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity<H5Activity>("data" to "https://app.company.example/share/h5//register.html")
            }

            // Removes the underline and colours the link span with blue_s.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(this@SplashActivity, R.color.blue_s)
            }

        }, 85, 89, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        mTvContent.text = builder
        // The second span covers characters 92 to 95, so the policy string must be at least 96
        // characters long.
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity<H5Activity>("data" to "https://app.company.example/share/h5//privacy.html")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(this@SplashActivity, R.color.blue_s)
            }

        }, 92, 96, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The text is set again after the second span is added, so the view shows both links.
        mTvContent.text = builder
        // Without LinkMovementMethod, ClickableSpan would not receive taps.
        mTvContent.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent).userModule(UserModule()).build().inject(this)
        mPresenter.mView = this
    }

    /**
     * The info is stored globally first, then broadcast, and only then does the app move to
     * AdvActivity.
     */
    override fun onDataResult(result: LoginData) {
        GlobalBaseInfo.setBaseInfo(result)
        Bus.send(LoginSuccessData(result))
        startActivity(intentFor<AdvActivity>().putExtras(intent))
        finish()
    }

    override fun onTokenInvalid(text: String, code: Int) {
        // The login status is saved as false with an empty string, and the app continues as a
        // logged-out user.
        LoginUtils.saveLoginStatus(false, "")
        startActivity(intentFor<AdvActivity>().putExtras(intent))
        finish()
    }

}
