/*
 * Shows the wallet balance and account-binding state, and sends taps to the wallet sub-screens.
 * Dagger injection wires WalletPresenter and points its view back at this activity. Each onResume
 * asks for user info, and onDataResult stores the result in GlobalBaseInfo, rebroadcasts it as
 * LoginSuccessData and refreshes the balance and binding labels. The Ali-account branch and
 * bindOther read GlobalBaseInfo.baseInfo with !!, so it must already be set when they run.
 * bindOther gets WeChat platform info through UMShareAPI and passes the openid to the presenter,
 * and the presenter's onBindOtherAccount reply triggers a fresh user-info load.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View
import com.eightbitlab.rxbus.Bus
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.jalvafen.R
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.data.entity.LoginData
import com.jalvafen.event.LoginSuccessData
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.UserModule
import com.jalvafen.presenter.WalletPresenter
import com.jalvafen.presenter.view.WalletView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_wallet.*
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

class WalletActivity : BaseMvpActivity<WalletPresenter>(), WalletView, View.OnClickListener {
    private lateinit var uMShareAPI: UMShareAPI

    /**
     * Must run before the presenter is used; setting mView routes presenter results back to
     * onDataResult and onBindOtherAccount.
     */
    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent).userModule(UserModule()).build().inject(this)
        mPresenter.mView = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet)
        StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this,R.color.colorPrimary))

        mTvAliAccount.onClick(this)
        mIvWithdraw.onClick(this)
        mBill.onClick(this)
        mWithdrawHistory.onClick(this)
        mBankCard.onClick(this)
        mTvPayPassword.onClick(this)
        mTvWxAccount.onClick(this)

        uMShareAPI= UMShareAPI.get(this)
    }

    override fun onBindOtherAccount(result: String) {
        //刷新用户金额
        mPresenter.getUserInfo(LoginUtils.authId)
    }

    /**
     * Reloading on every resume shows an updated balance and binding state after returning from a
     * binding, withdrawal or other sub-screen.
     */
    override fun onResume() {
        super.onResume()
        mPresenter.getUserInfo(LoginUtils.authId)
    }

    override fun onDataResult(result: LoginData) {
        GlobalBaseInfo.baseInfo=result
        Bus.send(LoginSuccessData(result))
        mTvMoney.text = result.user_money
        // Labels only ever switch to the bound text; an empty openid or an ali_validated other
        // than 1 leaves the layout's default text.
        if (result.openid.isNotEmpty()) mTvBindWx.text = "已绑定"
        if (result.ali_validated==1) mTvBindAli.text = "已绑定"
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mTvAliAccount -> {
                // Throws if baseInfo is null; when ali_validated is 1, only a toast appears
                // instead of opening the binding screen.
                if (GlobalBaseInfo.baseInfo!!.ali_validated==1){
                    toast("已绑定")
                }else{
                    startActivity<BindAliAccountActivity>()
                }
            }
            R.id.mIvWithdraw -> startActivity<WithdrawActivity>()
            R.id.mBill -> startActivity<WalletBillActivity>()
            R.id.mWithdrawHistory -> startActivity<WithdrawRecordActivity>()
            R.id.mBankCard -> startActivity<BankCardActivity>()
            R.id.mTvPayPassword -> startActivity<PayPasswordActivity>()
            R.id.mTvWxAccount -> bindOther()

        }
    }
    // Binds the WeChat account unless an openid is already present
    private fun bindOther() {
        if (GlobalBaseInfo.baseInfo!!.openid.isNotEmpty()){
            return
        }
        // onComplete needs a non-null map containing "openid" and passes it with the literal "1"
        // to the presenter; error, cancel and start do nothing, so a failed or cancelled
        // authorization leaves the state unchanged.
        uMShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN,object : UMAuthListener {
            override fun onComplete(plat: SHARE_MEDIA?, action: Int, data: Map<String, String>?) {
                mPresenter.bindOtherAccount("1",data!!["openid"]!!)
            }
            override fun onError(plat: SHARE_MEDIA?, action: Int, t: Throwable?) {
            }
            override fun onCancel(plat: SHARE_MEDIA?, action: Int) {
            }
            override fun onStart(plat: SHARE_MEDIA?) {
            }


        })
    }

}
