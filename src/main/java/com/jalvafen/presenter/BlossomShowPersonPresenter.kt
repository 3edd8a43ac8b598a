/*
 * Loads a user's show posts and follow and fan lists, and sends follow and brush-time toggles for
 * a BlossomShowPersonView. Each method returns early when checkNetWork() is false, then calls the
 * injected blossomServiceImpl and forwards the result from a BaseSubscriber's onNext to one view
 * callback. Requests run through excute with lifecycleProvider, so results arrive after the method
 * has returned. blossomServiceImpl is lateinit and must be injected before any call.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.BrushShowFanData
import com.jalvafen.data.entity.ShowData
import com.jalvafen.presenter.view.BlossomShowPersonView
import com.jalvafen.service.impl.BlossomServiceImpl

import javax.inject.Inject

class BlossomShowPersonPresenter  @Inject constructor() : BasePresenter<BlossomShowPersonView>() {

    @Inject
    lateinit var blossomServiceImpl: BlossomServiceImpl

    /**
     * Unlike the other list loads here, this one makes no showLoading call, so it runs without a
     * loading indicator.
     */
    fun getShowPersonList(userId: Int, pageNum: Int, pageSize: Int) {
        if (!checkNetWork()) return
        blossomServiceImpl.getShowPersonList(userId, pageNum, pageSize)
                .excute(object : BaseSubscriber<ShowData>(mView) {
                    override fun onNext(t: ShowData) {
                        super.onNext(t)
                        mView.onShowListResult(t)
                    }
                }, lifecycleProvider)
    }

    /**
     * The follow list and the fan list from getShowFanList both report through
     * onShowFanListResult, so the view gets no marker of which list a result belongs to.
     */
    fun getShowGuanzhuList(userId: Int, pageNum: Int) {
        if (!checkNetWork()) return
        mView.showLoading()
        blossomServiceImpl.getShowGuanzhuList(userId, pageNum)
                .excute(object : BaseSubscriber<List<BrushShowFanData>>(mView) {
                    override fun onNext(t: List<BrushShowFanData>) {
                        super.onNext(t)
                        (mView as BlossomShowPersonView).onShowFanListResult(t)
                    }
                }, lifecycleProvider)
    }

    fun getShowFanList(userId: Int, pageNum: Int) {
        if (!checkNetWork()) return
        mView.showLoading()
        blossomServiceImpl.getShowFanList(userId, pageNum)
                .excute(object : BaseSubscriber<List<BrushShowFanData>>(mView) {
                    override fun onNext(t: List<BrushShowFanData>) {
                        super.onNext(t)
                        (mView as BlossomShowPersonView).onShowFanListResult(t)
                    }
                }, lifecycleProvider)
    }
    fun guanzhu(userId: Int, fan: Int) {
        if (!checkNetWork()) return
        mView.showLoading()
        blossomServiceImpl.guanzhu(userId, fan)
                .excute(object : BaseSubscriber<BaseData>(mView) {
                    override fun onNext(t: BaseData) {
                        super.onNext(t)
                        mView.onGuanzhuResult(t)
                    }
                }, lifecycleProvider)
    }
    /**
     * Sends the same guanzhu service request as guanzhu and reports to the same callback. The only
     * difference is that no loading indicator is shown first.
     */
    fun guanzhuFan(userId: Int, fan: Int) {
        if (!checkNetWork()) return
        blossomServiceImpl.guanzhu(userId, fan)
                .excute(object : BaseSubscriber<BaseData>(mView) {
                    override fun onNext(t: BaseData) {
                        super.onNext(t)
                        mView.onGuanzhuResult(t)
                    }
                }, lifecycleProvider)
    }
    /**
     * The show value goes to the service unchanged, and the reply is passed to
     * onSwitchBrushTimeResult.
     */
    fun switchBrushTime(show: Int) {
        if (!checkNetWork()) return
        mView.showLoading()
        blossomServiceImpl.switchBrushTime(show)
                .excute(object : BaseSubscriber<BaseData>(mView) {
                    override fun onNext(t: BaseData) {
                        super.onNext(t)
                        mView.onSwitchBrushTimeResult(t)
                    }
                }, lifecycleProvider)
    }
}
