/*
 * Lets the user change their nickname. onCreate fills the field from GlobalBaseInfo, and the
 * commit button sends the non-empty text to the presenter. The presenter calls back
 * onChangeResult, which stores the text in GlobalBaseInfo and, when a JMessage user was loaded, in
 * that user's profile before closing.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.widget.Toast

import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.android.api.model.UserInfo
import cn.jpush.im.api.BasicCallback

import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.UserModule
import com.jalvafen.presenter.ChangeNicknamePresenter
import com.jalvafen.presenter.view.ChangeNicknameView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_change_nick_name.*

class ChangeNickNameActivity : BaseMvpActivity<ChangeNicknamePresenter>(), ChangeNicknameView {
    override fun injectComponent() {
        val userComponent = DaggerUserComponent.builder()
                .activityComponent(mActivityComponent)
                .userModule(UserModule())
                .build()
        userComponent.inject(this)
        // Links the presenter back to this activity, so the presenter has a view to send
        // onChangeResult to.
        mPresenter.mView = this
    }

    override fun onChangeResult() {
        Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show()
        // Updates the shared baseInfo object in place, and throws if it is null.
        val baseInfo = GlobalBaseInfo.baseInfo!!
        baseInfo.nickname = mEtNickname.text.toString()
        if (mMyInfo != null) {
            mMyInfo!!.setNickname(mEtNickname.text.toString())
            // The screen closes only inside the callback, once JMessage accepts the update;
            // otherwise its message is shown and the screen stays open.
            JMessageClient.updateMyInfo(
                    UserInfo.Field.nickname, mMyInfo,
                    object : BasicCallback() {
                        override fun gotResult(responseCode: Int, responseMessage: String?) {
                            if (responseCode == 0) {
                                finish()
                            } else {
                                Toast.makeText(this@ChangeNickNameActivity, responseMessage, Toast.LENGTH_SHORT).show()
                            }
                        }
                    })
        } else {
            // No JMessage user was cached in onCreate, so only the local copy changes.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_nick_name)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)
        mEtNickname.setText(GlobalBaseInfo.baseInfo!!.nickname)
        // Cached for onChangeResult, which skips the JMessage update when this is null.
        mMyInfo = JMessageClient.getMyInfo()
        mTvCommit.onClick {
            // Empty text is refused with a toast, but text made only of spaces still goes to the
            // presenter.
            if (mEtNickname.text.toString().isEmpty()) {
                Toast.makeText(this@ChangeNickNameActivity, "请输入昵称", Toast.LENGTH_SHORT).show()
            } else {
                mPresenter.changeNickname(LoginUtils.getAuthId(), mEtNickname.text.toString())
            }
        }
    }

    private var mMyInfo: UserInfo? = null

}
