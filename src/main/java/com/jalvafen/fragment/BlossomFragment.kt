/*
 * The toothbrush hub: the current brushing profile (avatar, name, bound brush), the choice between
 * the adult and the child brushing modes, and the ways to the brush screens (live status, history,
 * reminders, profiles, binding, unbinding). Its companion holds the mode choice (brushModel: 1
 * adult, 2 child) and the last shown mode card (cardItemIndex), which BrushNowStatusActivity reads
 * and writes. The profile is reloaded when a brush is bound (BlossomDataRefresh).
 */
package com.jalvafen.fragment

import android.app.AlertDialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.prinoza.baselibrary.rx.BaseData
import com.jalvafen.R
import com.jalvafen.activity.AccountSwitchActivity
import com.jalvafen.activity.BindBrushFirshActivity
import com.jalvafen.activity.BlossomHistoryResultActivity
import com.jalvafen.activity.BrushNowStatusActivity
import com.jalvafen.activity.ClockListActivity
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.common.loadImage
import com.jalvafen.data.entity.LoginData
import com.jalvafen.event.BlossomDataRefresh
import com.jalvafen.injection.component.DaggerBlossomComponent
import com.jalvafen.injection.module.BlossomModule
import com.jalvafen.presenter.BlossomPresenter
import com.jalvafen.presenter.view.BlossomView
import com.jalvafen.ui.fragment.BaseMvpFragment
import kotlinx.android.synthetic.main.fragment_blossom.*
import org.jetbrains.anko.support.v4.startActivity
import org.jetbrains.anko.support.v4.toast

class BlossomFragment : BaseMvpFragment<BlossomPresenter>(), BlossomView {

    companion object {
        /**
         * The mode card last chosen on the brushing screen.
         */
        var cardItemIndex = 0

        /**
         * 1 for the adult brushing modes, 2 for the child ones.
         */
        var brushModel = 1
    }

    /**
     * The unbind confirmation, built on first use.
     */
    var alertDialog: AlertDialog? = null

    override fun injectComponent() {
        DaggerBlossomComponent.builder().activityComponent(mActivityComponent).blossomModule(BlossomModule()).build().inject(this)
        mPresenter.mView = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_blossom, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        showProfile()
        Bus.observe<BlossomDataRefresh>().subscribe {
            mPresenter.getUserInfo()
        }.registerInBus(this)
        mPresenter.getUserInfo()
    }

    private fun initView() {
        showModel()
        mTvModeAdult.setOnClickListener { changeModel(1) }
        mTvModeChild.setOnClickListener { changeModel(2) }
        mTvBrushStatus.setOnClickListener {
            // The live status polls the brush of the current profile, so one must be bound.
            if (GlobalBaseInfo.subUser?.mac.isNullOrBlank()) {
                toast("请先绑定牙刷")
            } else {
                startActivity<BrushNowStatusActivity>()
            }
        }
        mTvBrushHistory.setOnClickListener { startActivity<BlossomHistoryResultActivity>() }
        mTvBrushClock.setOnClickListener { startActivity<ClockListActivity>() }
        mTvAccountSwitch.setOnClickListener { startActivity<AccountSwitchActivity>() }
        mTvBindBrush.setOnClickListener { startActivity<BindBrushFirshActivity>() }
        mTvUnbindBrush.setOnClickListener { confirmUnbind() }
    }

    /**
     * Switching the mode set starts again at its first card.
     */
    private fun changeModel(model: Int) {
        if (brushModel != model) {
            brushModel = model
            cardItemIndex = 0
            showModel()
        }
    }

    private fun showModel() {
        mTvModeAdult.setTextColor(Color.parseColor(if (brushModel == 2) "#999999" else "#2E7CF6"))
        mTvModeChild.setTextColor(Color.parseColor(if (brushModel == 2) "#2E7CF6" else "#999999"))
    }

    private fun showProfile() {
        val subUser = GlobalBaseInfo.subUser
        if (subUser == null) {
            mTvBlossomName.text = GlobalBaseInfo.baseInfo?.nickname ?: ""
            mTvBlossomMac.text = "未绑定牙刷"
            mIvBlossomHead.loadImage(GlobalBaseInfo.baseInfo?.head_pic)
            return
        }
        mTvBlossomName.text = subUser.nickname
        mTvBlossomMac.text = if (subUser.mac.isNullOrBlank()) "未绑定牙刷" else "牙刷 ${subUser.mac}"
        mIvBlossomHead.loadImage(subUser.head_pic)
    }

    private fun confirmUnbind() {
        if (GlobalBaseInfo.subUser?.mac.isNullOrBlank()) {
            toast("当前账号未绑定牙刷")
            return
        }
        if (alertDialog == null) {
            alertDialog = AlertDialog.Builder(activity)
                    .setMessage("确定解绑当前牙刷吗？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("解绑") { _, _ -> mPresenter.unBindBrush() }
                    .create()
        }
        alertDialog!!.show()
    }

    override fun onDataResult(result: LoginData) {
        GlobalBaseInfo.setBaseInfo(result)
        if (view != null) showProfile()
    }

    override fun unBindBrushResult(result: BaseData) {
        toast(result.msg)
        mPresenter.getUserInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        Bus.unregister(this)
    }
}
