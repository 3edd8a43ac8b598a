/*
 * Backs the main device screen and serves one BlossomView from three injected services: blossom,
 * index and user. Every method first returns early when checkNetWork fails. It then subscribes
 * with a BaseSubscriber built on mView, passes lifecycleProvider to excute, and forwards the
 * payload to a view callback after super.onNext. getHealthInfo, getBrushPersonalData, unBindBrush
 * and setBrushMode show loading first. getIconList, getShowList, updateBrushHeadTime and
 * getUserInfo do not. No state is shared between calls except the injected services and the
 * GlobalBaseInfo.subUser check in setBrushMode.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.prinoza.baselibrary.utils.LoginUtils
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.data.entity.BlossomIconData
import com.jalvafen.data.entity.BrushPersonalData
import com.jalvafen.data.entity.HealthInfo
import com.jalvafen.data.entity.LoginData
import com.jalvafen.data.entity.ShowData
import com.jalvafen.presenter.view.BlossomView
import com.jalvafen.service.impl.BlossomServiceImpl
import com.jalvafen.service.impl.IndexServiceImpl
import com.jalvafen.service.impl.UserServiceImpl
import javax.inject.Inject

class BlossomPresenter @Inject constructor() : BasePresenter<BlossomView>() {
    /**
     * All three services are lateinit and field-injected, so none of the methods may run before
     * injection has completed.
     */
    @Inject
    lateinit var blossomServiceImpl: BlossomServiceImpl
    @Inject
    lateinit var indexServiceImpl: IndexServiceImpl
    @Inject
    lateinit var userServiceImpl: UserServiceImpl


    fun getHealthInfo() {
        if (!checkNetWork())
            return
        mView.showLoading()
        // Both arguments are fixed literals, so callers cannot change what is requested here.
        indexServiceImpl.getHealthInfo("136", "1").excute(object : BaseSubscriber<HealthInfo>(mView) {
            override fun onNext(t: HealthInfo) {
                super.onNext(t)
                mView.onHealthInfoResult(t)
            }
        }, lifecycleProvider)
    }

    fun getIconList() {
        if (!checkNetWork())
            return
        // No loading indicator is shown for this request, unlike getHealthInfo.
        blossomServiceImpl.getIconList().excute(object : BaseSubscriber<List<BlossomIconData>>(mView) {
            override fun onNext(t: List<BlossomIconData>) {
                super.onNext(t)
                mView.onIconListResult(t)
            }
        }, lifecycleProvider)
    }

    fun getShowList(pageNum: Int, pageSize: Int) {
        if (!checkNetWork())
            return
        // Only the paging varies, and the first three arguments are always the same. For example,
        // getShowList(2, 10) asks for page 2 with 10 items per page.
        blossomServiceImpl.getShowList(1, 0.0, 0.0, pageNum, pageSize).excute(object : BaseSubscriber<ShowData>(mView) {
            override fun onNext(t: ShowData) {
                super.onNext(t)
                mView.onShowListResult(t)
            }
        }, lifecycleProvider)
    }

    fun updateBrushHeadTime(mac: String) {
        if (!checkNetWork())
            return
        // The mac string is forwarded as given; nothing here checks its format or emptiness.
        blossomServiceImpl.updateBrushHeadTime(mac).excute(object : BaseSubscriber<BaseData>(mView) {
            override fun onNext(t: BaseData) {
                super.onNext(t)
                mView.onUpdateBrushTimeResult(t)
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

    fun setBrushMode(mode: Int, strength: Int, protect: Int, time: Int) {
        if (!checkNetWork())
            return
        // With no sub user selected, the call does nothing at all: no loading, no request and no
        // callback. The view gets no signal that it was skipped.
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
        // The auth id is read from LoginUtils each time this runs, so the request uses whatever
        // login is current at that moment.
        userServiceImpl.getUserInfo(LoginUtils.getAuthId()).excute(object : BaseSubscriber<LoginData>(mView) {
            override fun onNext(t: LoginData) {
                super.onNext(t)
                mView.onDataResult(t)
            }
        }, lifecycleProvider)
    }
}
