/*
 * Fetches brush score data and share content for a BrushScoreView, and reports a share action,
 * each through an injected service whose result goes back to the view. Every method first calls
 * checkNetWork and returns with no view callback when it is false. Otherwise it runs the service
 * call with excute, tied to lifecycleProvider.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.BrushScoreData
import com.jalvafen.data.entity.ShowBean
import com.jalvafen.presenter.view.BrushScoreView
import com.jalvafen.service.impl.BlossomServiceImpl
import com.jalvafen.service.impl.UserServiceImpl

import javax.inject.Inject

class BrushScorePresenter @Inject constructor() : BasePresenter<BrushScoreView>() {

    @Inject
    lateinit var blossomServiceImpl: BlossomServiceImpl
    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    /**
     * Unlike the score methods, this one never calls showLoading. Its onNext only hands the result
     * to BaseSubscriber, so the view gets no dedicated callback for a share.
     */
    fun shareTask() {
        if (!checkNetWork()) return

        userServiceImpl.shareTask().excute(object : BaseSubscriber<BaseData>(mView) {
            override fun onNext(t: BaseData) {
                super.onNext(t)
            }
        }, lifecycleProvider)
    }

    fun getBrushScore(subUserId: Int) {
        if (!checkNetWork()) return
        mView.showLoading()
        blossomServiceImpl.getBrushScore(subUserId).excute(object : BaseSubscriber<BrushScoreData>(mView) {
            override fun onNext(t: BrushScoreData) {
                super.onNext(t)
                mView.onGetBrushScoreResult(t)
            }
        }, lifecycleProvider)
    }

    /**
     * Uses the same onGetBrushScoreResult as getBrushScore, so the callback alone does not tell
     * the view whether the result was looked up by subUserId or by scoreId.
     */
    fun getBrushScoreById(scoreId: Int) {
        if (!checkNetWork()) return
        mView.showLoading()
        blossomServiceImpl.getBrushScoreById(scoreId).excute(object : BaseSubscriber<BrushScoreData>(mView) {
            override fun onNext(t: BrushScoreData) {
                super.onNext(t)
                mView.onGetBrushScoreResult(t)
            }
        }, lifecycleProvider)
    }

    fun getShareShow() {
        if (!checkNetWork()) return
        blossomServiceImpl.getShareShow().excute(object : BaseSubscriber<ShowBean>(mView) {
            override fun onNext(t: ShowBean) {
                super.onNext(t)
                mView.onGetShareShowResult(t)
            }
        }, lifecycleProvider)

    }

}
