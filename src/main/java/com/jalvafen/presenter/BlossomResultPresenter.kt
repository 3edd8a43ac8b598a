/*
 * Backs a brushing-result screen with two injected services and reports to BlossomResultView.
 * getBrushPersonalData, unBindBrush, setBrushMode and getUserInfo have the same bodies as those in
 * BlossomPresenter, but call this view type instead. Each method returns early when checkNetWork
 * fails. It then runs one request through excute with lifecycleProvider and forwards the result
 * after super.onNext. The methods keep no state between calls.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.prinoza.baselibrary.utils.LoginUtils
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.data.entity.BrushPersonalData
import com.jalvafen.data.entity.BrushResultListData
import com.jalvafen.data.entity.LoginData
import com.jalvafen.data.entity.ResultData
import com.jalvafen.presenter.view.BlossomResultView
import com.jalvafen.service.impl.BlossomServiceImpl
import com.jalvafen.service.impl.UserServiceImpl
import javax.inject.Inject

class BlossomResultPresenter @Inject constructor() : BasePresenter<BlossomResultView>() {
    /**
     * Both services are lateinit and field-injected, so they must be set before any method is
     * called.
     */
    @Inject
    lateinit var blossomServiceImpl: BlossomServiceImpl
    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    fun getResultList(subUserId: Int, start: String, end: String) {
        if (!checkNetWork())
            return
        mView.showLoading()
        // subUserId, start and end are passed through untouched; no check here stops an empty
        // string or a start later than end.
        blossomServiceImpl.getResultList(subUserId, start, end).excute(object : BaseSubscriber<List<ResultData>>(mView) {
            override fun onNext(t: List<ResultData>) {
                super.onNext(t)
                mView.onResultResult(t)
            }
        }, lifecycleProvider)
    }

    fun getBrushPersonalData() {
        if (!checkNetWork())
            return
        mView.showLoading()
        blossomServiceImpl.getBrushPersonalData().excute(object : BaseSubscriber<BrushPersonalData>(mView) {
            override fun onNext(t: BrushPersonalData) {
                super.onNext(t)
                mView.onGetBrushPersonalDataResult(t)
            }
        }, lifecycleProvider)
    }

    fun unBindBrush() {
        if (!checkNetWork())
            return
        mView.showLoading()
        blossomServiceImpl.unBindBrush().excute(object : BaseSubscriber<BaseData>(mView) {
            override fun onNext(t: BaseData) {
                super.onNext(t)
                mView.unBindBrushResult(t)
            }
        }, lifecycleProvider)
    }

    fun getReusltNoticeList(page: Int) {
        if (!checkNetWork())
            return
        mView.showLoading()
        // The page number is forwarded as is, and loading is shown for every page, including later
        // ones loaded while scrolling.
        blossomServiceImpl.getReusltNoticeList(page).excute(object : BaseSubscriber<BrushResultListData>(mView) {
            override fun onNext(t: BrushResultListData) {
                super.onNext(t)
                mView.onGetResultNoticeListResult(t)
            }
        }, lifecycleProvider)
    }

    fun setBrushMode(mode: Int, strength: Int, protect: Int, time: Int) {
        if (!checkNetWork())
            return
        // If GlobalBaseInfo.subUser is null, the method silently skips the request, shows no
        // loading and gives the view no result.
        if (GlobalBaseInfo.subUser != null) {
            mView.showLoading()
            blossomServiceImpl.setBrushMode(mode, strength, protect, time).excute(object : BaseSubscriber<BaseData>(mView) {
                override fun onNext(t: BaseData) {
                    super.onNext(t)
                    mView.onSetBrushMode(t)
                }
            }, lifecycleProvider)
        }
    }

    fun getUserInfo() {
        if (!checkNetWork())
            return
        // This is the only request in this presenter that runs without showing loading first.
        userServiceImpl.getUserInfo(LoginUtils.getAuthId()).excute(object : BaseSubscriber<LoginData>(mView) {
            override fun onNext(t: LoginData) {
                super.onNext(t)
                mView.onDataResult(t)
            }
        }, lifecycleProvider)
    }
}
