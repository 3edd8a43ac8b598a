/*
 * Lets the signed-in user apply for distribution once real-name verification and the agreement
 * checkbox are done. The header and status label are filled from GlobalBaseInfo.baseInfo. The
 * status label's text also serves as the verification gate that the apply button checks. A
 * verification screen started for result can change that label. A successful presenter call marks
 * the cached user as a distributor and closes the screen.
 */
package com.jalvafen.activity

import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.common.loadImage
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.UserModule
import com.jalvafen.presenter.ApplyForDistributionPresenter
import com.jalvafen.presenter.view.ApplyForDistributionView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_apply_for_distribution.*
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult
import org.jetbrains.anko.toast

class ApplyForDistributionActivity : BaseMvpActivity<ApplyForDistributionPresenter>(), ApplyForDistributionView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apply_for_distribution)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)
        GlobalBaseInfo.baseInfo?.let {
            mIvHead.loadImage(it.head_pic)
            mTvNick.text = it.nickname
            // Only an unverified user gets the verify prompt and a tap action. Otherwise the label
            // keeps its layout text and the apply check below does not block.
            if (it.sfz_validated == 0) {
                mTvStatus.text = "去认证"
                mTvStatus.onClick {
                    startActivityForResult<CertificationActivity>(1009)
                }
            }
        }
        mTvApply.onClick {
            // The gate reads the label text, not sfz_validated, so it lifts once onActivityResult
            // replaces the prompt.
            if (mTvStatus.text.toString() == "去认证") {
                toast("请完成实名认证")
                return@onClick
            }
            if (!mCbRule.isChecked) {
                toast("阅读并同意分销协议")
                return@onClick
            }
            // The result comes back through onCommitResult.
            mPresenter.applyForDistribution(LoginUtils.getAuthId())
        }
        mTvRule.onClick {
            startActivity<H5Activity>("title" to "分销协议", "data" to "https://h5.example/share/h5//protol.html")
        }
    }

    override fun injectComponent() {
        DaggerUserComponent.builder()
                .activityComponent(mActivityComponent)
                .userModule(UserModule())
                .build()
                .inject(this)
        mPresenter.mView = this
    }

    override fun onCommitResult(result: String) {
        toast(result)
        // Updates only the in-memory copy so other screens see the new distributor state.
        GlobalBaseInfo.baseInfo?.is_distribution = 1
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The check is on the result code, not the request code. It then rereads sfz_validated
        // from the cached info and locks the label only when that value is 1.
        if (resultCode == 1009) {
            GlobalBaseInfo.baseInfo?.let {
                if (it.sfz_validated == 1) {
                    mTvStatus.text = "已认证"
                    mTvStatus.isClickable = false
                }
            }
        }
    }
}
