/*
 * Collects a feedback title and body and submits them together with the logged-in user's auth id.
 * injectComponent wires up the presenter and sets its mView to this activity, so onCommitResult
 * lands here. That callback toasts the returned message and closes the screen. The list and add
 * callbacks only forward to their inherited versions.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import com.prinoza.baselibrary.ext.checkIsEmpty
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.data.entity.BloFeedBackData
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.UserModule
import com.jalvafen.presenter.FeedbackPresenter
import com.jalvafen.presenter.view.FeedbackView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_feed_back.*
import org.jetbrains.anko.toast

class FeedBackActivity : BaseMvpActivity<FeedbackPresenter>(), FeedbackView {
    override fun onAddResult(result: BaseData) {
        super.onAddResult(result)
    }

    override fun onGetFeedBackListResult(result: List<BloFeedBackData>) {
        super.onGetFeedBackListResult(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_back)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)

        mTvCommit.onClick {
               // Each field's own hint is passed as the message for checkIsEmpty. Because && stops
               // at the first false, the body is only checked once the title passes, and
               // commitFeedback is sent only when both return true.
               if(mEtTitle.checkIsEmpty(this,  mEtTitle.hint.toString())
                   &&mEtContent.checkIsEmpty(this, mEtContent.hint.toString())) {
                   mPresenter.commitFeedback(LoginUtils.getAuthId(),mEtTitle.text.toString(),mEtContent.text.toString())
               }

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
        finish()
    }

}
