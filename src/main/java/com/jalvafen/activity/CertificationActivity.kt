/*
 * Submits the user's real name and ID card number through CertificationPresenter. On success it
 * marks the cached base info as verified and returns to the caller. Inputs are checked on the
 * commit tap, and the presenter reports back through onCommitResult.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat

import com.prinoza.baselibrary.ext.checkIsEmpty
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.UserModule
import com.jalvafen.presenter.CertificationPresenter
import com.jalvafen.presenter.view.CertificationView
import com.jalvafen.ui.activity.BaseMvpActivity

import kotlinx.android.synthetic.main.activity_certification.*

import org.jetbrains.anko.toast

/**
 * 实名认证
 */
class CertificationActivity : BaseMvpActivity<CertificationPresenter>(), CertificationView {

    override fun onCommitResult() {
        toast("提交成功")
        // Because of the safe call, the flag is updated only when GlobalBaseInfo.baseInfo is set.
        // The caller then receives result code 1009.
        GlobalBaseInfo.baseInfo?.sfz_validated = 1
        setResult(1009)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_certification)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)
        mTvCommit.onClick {
            // && short-circuits, so the ID card field is checked only after the name passes.
            if (mEtName.checkIsEmpty(this, "请输入姓名")
                    &&
                    mEtIdCard.checkIsEmpty(this, "请输入身份证号")) {
                val authId = LoginUtils.getAuthId()
                val name = mEtName.text.toString()
                val sfz = mEtIdCard.text.toString()
                mPresenter.uploadIdCard(authId, name, sfz)
            }
        }
    }

    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent)
                .userModule(UserModule())
                .build().inject(this)
        // This must follow inject, which supplies mPresenter.
        mPresenter.setMView(this)
    }
}
