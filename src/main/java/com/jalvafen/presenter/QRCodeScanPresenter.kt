/*
 * Sends the scan-flow requests to the server and hands each decoded reply to QRCodeScanView. Every
 * public method runs the same steps in the same order. It returns when checkNetWork() fails, shows
 * the loading state, and then passes the service observable, a view-bound BaseSubscriber and
 * lifecycleProvider to excute. Results reach the view only in onNext, which calls super.onNext
 * before the matching view callback.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.CheckIsSignEntry
import com.jalvafen.data.entity.HotActionDetail
import com.jalvafen.presenter.view.QRCodeScanView
import com.jalvafen.service.impl.InformationServiceImpl
import com.jalvafen.service.impl.LuckDrawServiceImpl
import com.jalvafen.service.impl.UserServiceImpl
import javax.inject.Inject

/**
 * Requests are spread over three injected services, and each method here uses exactly one of them.
 */
class QRCodeScanPresenter @Inject constructor() : BasePresenter<QRCodeScanView>() {

    @Inject
    lateinit var informationServiceImpl: InformationServiceImpl

    @Inject
    lateinit var luckDrawServiceImpl: LuckDrawServiceImpl

    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    fun getActionApplyStatus(token: String, wave_scan_id: String) {
        // On a failed network check the method returns at once, so the view gets neither a loading
        // state nor a result from this call.
        if (!checkNetWork()) return
        mView.showLoading()
        excute(userServiceImpl.getActionApplyStatus(token, wave_scan_id),
                object : BaseSubscriber<Int>(mView) {
                    override fun onNext(t: Int) {
                        super.onNext(t)
                        // The Int status goes to onApplyResult, the same callback that
                        // applyGiftAction feeds with a String, so the view has to accept both
                        // argument types.
                        mView.onApplyResult(t)
                    }
                }, this.lifecycleProvider)
    }

    /**
     * 是否能够继续
     */
    fun isApply(id: String) {
        if (!checkNetWork()) return
        mView.showLoading()
        excute(luckDrawServiceImpl.isApply(id), object : BaseSubscriber<String>(mView) {
            override fun onNext(t: String) {
                super.onNext(t)
                // The reply is a raw String that is forwarded unparsed, so reading its meaning is
                // left to the view.
                mView.onIsApplyResult(t)
            }
        }, this.lifecycleProvider)
    }

    /**
     * 是否准备开始
     */
    fun checkActivityBegin(id: String) {
        if (!checkNetWork()) return
        mView.showLoading()
        excute(luckDrawServiceImpl.checkActivityBegin(id),
                object : BaseSubscriber<String>(mView) {
                    override fun onNext(t: String) {
                        super.onNext(t)
                        // Same shape as isApply, but it reports through onIsBeginResult, so the
                        // view can tell the two String answers apart.
                        mView.onIsBeginResult(t)
                    }
                }, this.lifecycleProvider)
    }

    fun JoinWave(wave_scan_id: String) {
        if (!checkNetWork()) return
        mView.showLoading()
        excute(luckDrawServiceImpl.JoinWave(wave_scan_id), object : BaseSubscriber<BaseData>(mView) {
            override fun onNext(t: BaseData) {
                super.onNext(t)
                // The BaseData body is ignored, and onJoinResult only tells the view that a reply
                // arrived.
                mView.onJoinResult()
            }
        }, this.lifecycleProvider)
    }

    /**
     * 签到
     */
    fun checkIsSign(url: String, token: String) {
        if (!checkNetWork()) return
        mView.showLoading()
        // The url is passed through to the service unchanged, together with the token.
        excute(userServiceImpl.checkIsSign(url, token),
                object : BaseSubscriber<CheckIsSignEntry>(mView) {
                    override fun onNext(t: CheckIsSignEntry) {
                        super.onNext(t)
                        mView.onCheckIsSignResult(t)
                    }
                }, this.lifecycleProvider)
    }

    fun getHotActionDetail(ac_id: String) {
        if (!checkNetWork()) return
        mView.showLoading()
        excute(informationServiceImpl.getHotAction(ac_id),
                object : BaseSubscriber<HotActionDetail>(mView) {
                    override fun onNext(t: HotActionDetail) {
                        super.onNext(t)
                        // The whole HotActionDetail object is handed over, and nothing is filtered
                        // here.
                        mView.onActionDetail(t)
                    }
                }, this.lifecycleProvider)
    }

    fun chargeOffAction(id: String, user_id: String, token: String) {
        if (!checkNetWork()) return
        mView.showLoading()
        excute(informationServiceImpl.chargeOffAction(id, user_id, token),
                object : BaseSubscriber<BaseData>(mView) {
                    override fun onNext(t: BaseData) {
                        super.onNext(t)
                        // Only the reply's msg text is forwarded, and the other BaseData fields
                        // are dropped.
                        mView.onChargeOffResult(t.msg)
                    }
                }, this.lifecycleProvider)
    }


    fun applyGiftAction(ac_id: String, nickname: String, mobile: String, due_date: String) {
        if (!checkNetWork()) return
        mView.showLoading()
        // All four form values are sent exactly as given, with no validation or trimming in this
        // method.
        excute(luckDrawServiceImpl.applyGiftAction(ac_id, nickname, mobile, due_date),
                object : BaseSubscriber<String>(mView) {
                    override fun onNext(t: String) {
                        super.onNext(t)
                        mView.onApplyResult(t)
                    }
                }, this.lifecycleProvider)
    }
}
