/*
 * Runs a withdrawal screen where the user picks a bank card, Alipay or WeChat as the destination
 * and enters an amount. Tab changes go through changeType, which accepts the Alipay or WeChat tab
 * only when GlobalBaseInfo.baseInfo shows that account bound, and otherwise alerts and reselects
 * the previous tab. On submit, whitDrawType chooses between commitWithdraw, which needs the
 * bankCard set in onActivityResult, and commitWithdrawByThree. WeChat binding runs from Umeng's
 * getPlatformInfo to presenter.bindOtherAccount, then onBindOtherAccount refetches user info, and
 * onDataResult stores it globally and broadcasts it.
 */
package com.jalvafen.activity

import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.Toast
import com.eightbitlab.rxbus.Bus
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.ext.onTabSelectedListener
import com.prinoza.baselibrary.ext.setVisible
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.jalvafen.R
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.data.entity.BankCard
import com.jalvafen.data.entity.LoginData
import com.jalvafen.event.LoginSuccessData
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.UserModule
import com.jalvafen.presenter.WithdrawPresenter
import com.jalvafen.presenter.view.WithdrawView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_withdraw.*
import org.jetbrains.anko.alert
import org.jetbrains.anko.noButton
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult
import org.jetbrains.anko.yesButton

class WithdrawActivity : BaseMvpActivity<WithdrawPresenter>(), View.OnClickListener, WithdrawView {
    /**
     * Refetches the user info so the stored openid reflects the new binding; the answer arrives in
     * onDataResult.
     */
    override fun onBindOtherAccount(result: String) {
        mPresenter.getUserInfo(LoginUtils.getAuthId())
    }

    override fun onDataResult(result: LoginData) {
        // Replacing the global info is what lets later changeType checks see updated ali_validated
        // and openid values.
        GlobalBaseInfo.baseInfo = result
        Bus.send(LoginSuccessData(result))
    }

    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent).userModule(UserModule()).build().inject(this)
        // Must come after inject, since mPresenter is only assigned by the injection; presenter
        // callbacks then reach this activity.
        mPresenter.mView = this
    }

    /**
     * Holds 0 for bank card, 1 for Alipay and 2 for WeChat, matching tab positions; it changes
     * only when changeType accepts a tab.
     */
    private var whitDrawType = 0
    /**
     * Stays null until a card comes back from BankCardActivity; a bank-card submit is refused
     * while it is null.
     */
    private var bankCard: BankCard? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_withdraw)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)
        initView()
        // With no base info, no balance is shown and the fill-all shortcut gets no click handler;
        // the lambda keeps the info object read here.
        GlobalBaseInfo.baseInfo?.let {
            mTvMoney.text = it.user_money
            mTvAllMoney.onClick {
                mEtMoney.setText(it.user_money)
            }
        }
        mTvChoseBankCard.onClick(this)
        mTvCommit.onClick(this)
        mIvClear.onClick(this)
    }

    private fun initView() {
        // Must be set before bindOther runs, because the field is lateinit.
        uMShareAPI = UMShareAPI.get(this)
        mTab.addTab(mTab.newTab().setText("银行卡"))
        mTab.addTab(mTab.newTab().setText("支付宝"))
        mTab.addTab(mTab.newTab().setText("微信"))
        // The listener is attached afterwards, so this initial selection never goes through
        // changeType.
        mTab.getTabAt(whitDrawType)!!.select()
        mTab.onTabSelectedListener {
            changeType(it.position)
        }
    }

    private fun changeType(position: Int) {
        when (position) {
            0 -> {
                whitDrawType = position
                mTvChoseBankCard.visibility = View.VISIBLE
            }
            1 -> {
                if (GlobalBaseInfo.baseInfo != null && GlobalBaseInfo.baseInfo!!.ali_validated == 1) {
                    mTvChoseBankCard.visibility = View.GONE
                    whitDrawType = position
                } else {
                    alert("请先绑定支付宝") {
                        yesButton {
                            mTab.getTabAt(whitDrawType)!!.select()
                            startActivity<BindAliAccountActivity>()
                        }
                        noButton {
                            // Reselecting the old tab calls changeType again with the previous
                            // position; for example, leaving bank card (0) for an unbound Alipay
                            // and choosing no brings back tab 0 with whitDrawType still 0.
                            mTab.getTabAt(whitDrawType)!!.select()
                        }
                    }.show()
                }
            }
            2 -> {
                // A non-empty openid is the only sign this code uses for a bound WeChat account.
                if (GlobalBaseInfo.baseInfo != null && GlobalBaseInfo.baseInfo!!.openid != "") {
                    mTvChoseBankCard.visibility = View.GONE
                    whitDrawType = position
                } else {
                    alert("请先绑定微信") {
                        yesButton {
                            mTab.getTabAt(whitDrawType)!!.select()
                            bindOther()
                        }
                        noButton {
                            mTab.getTabAt(whitDrawType)!!.select()
                        }
                    }.show()
                }
            }
        }
    }

    private lateinit var uMShareAPI: UMShareAPI
    fun bindOther() {
        // Already bound accounts skip the Umeng request; cancel and error callbacks do nothing, so
        // state stays as it was.
        if ((GlobalBaseInfo.baseInfo?.openid ?: "") != "") return
        uMShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, object : UMAuthListener {
            override fun onComplete(p0: SHARE_MEDIA?, p1: Int, p2: MutableMap<String, String>?) {
                // The returned map's "openid" entry is passed on with the literal "1" as given.
                mPresenter.bindOtherAccount("1", p2!!["openid"]!!)
            }

            override fun onCancel(p0: SHARE_MEDIA?, p1: Int) {

            }

            override fun onError(p0: SHARE_MEDIA?, p1: Int, p2: Throwable?) {

            }

            override fun onStart(p0: SHARE_MEDIA?) {

            }

        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mTvChoseBankCard ->
                startActivityForResult<BankCardActivity>(1002, Pair("type", 1))
            R.id.mTvCommit -> {
                // The raw text is sent as the amount; for example "0" or "" shows the amount
                // prompt, while "50" is submitted.
                val m = mEtMoney.text.toString()
                when (whitDrawType) {
                    0 -> {
                        if (bankCard == null) {
                            Toast.makeText(this, "请选择银行卡", Toast.LENGTH_SHORT).show()
                            return
                        }
                        if (m.isNotEmpty() && (m.toDoubleOrNull() ?: 0.0) > 0) {
                            mPresenter.commitWithdraw(LoginUtils.getAuthId(), bankCard!!.n_bank_number, bankCard!!.car_id, m)
                        } else {
                            Toast.makeText(this, "请输入提现金额", Toast.LENGTH_SHORT).show()
                        }
                    }
                    1 -> {
                        if (m.isNotEmpty() && (m.toDoubleOrNull() ?: 0.0) > 0) {
                            // The third-party paths name the channel by string and send no card
                            // details.
                            mPresenter.commitWithdrawByThree(LoginUtils.getAuthId(), "alipay", m)
                        } else {
                            Toast.makeText(this, "请输入提现金额", Toast.LENGTH_SHORT).show()
                        }
                    }
                    2 -> {
                        if (m.isNotEmpty() && (m.toDoubleOrNull() ?: 0.0) > 0) {
                            mPresenter.commitWithdrawByThree(LoginUtils.getAuthId(), "wxpay", m)
                        } else {
                            Toast.makeText(this, "请输入提现金额", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            R.id.mIvClear -> mEtMoney.setText("")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Matches on resultCode 1002 rather than the request code; the card is read from the
        // serializable "data" extra, and view1 is shown before the null check.
        if (resultCode == 1002 && data != null) {
            view1.setVisible(true)
            bankCard = data.getSerializableExtra("data") as BankCard
            if (bankCard == null) return
            mTvBankName.text = bankCard!!.bnak_name
            mTvBankNum.text = bankCard!!.n_bank_number
        }
    }

    override fun onResult(result: String) {
        Toast.makeText(this, result, Toast.LENGTH_SHORT).show()
        // Both submit paths end here: the message is toasted, the record list opens, and finish
        // removes this form from the back stack.
        startActivity<WithdrawRecordActivity>()
        finish()
    }
}
