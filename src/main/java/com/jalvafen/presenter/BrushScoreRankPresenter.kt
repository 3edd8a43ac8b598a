/*
 * Loads pages of brush score rankings, either for a sub-user or for a group id. Each page goes to
 * the view through one shared callback, onGetBrushRankListResult. Both methods stop silently when
 * checkNetWork fails and pass lifecycleProvider to excute.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.BrushScoreRankData
import com.jalvafen.presenter.view.BrushScoreRankView
import com.jalvafen.service.impl.BlossomServiceImpl

import javax.inject.Inject

class BrushScoreRankPresenter @Inject constructor() : BasePresenter<BrushScoreRankView>() {

    @Inject
    lateinit var blossomServiceImpl: BlossomServiceImpl

    fun getBrushRankList(subUserId: Int, pageNum: Int, pageSize: Int, show: Boolean = true) {
        if (!checkNetWork()) return
        // show defaults to true, so only callers that pass false skip showLoading. The request
        // itself is the same either way.
        if (show) {
            mView.showLoading()
        }
        blossomServiceImpl.getBrushRankList(subUserId, pageNum, pageSize).excute(object : BaseSubscriber<BrushScoreRankData>(mView) {
            override fun onNext(t: BrushScoreRankData) {
                super.onNext(t)
                mView.onGetBrushRankListResult(t)
            }
        }, lifecycleProvider)
    }
    /**
     * gid is a String, while getBrushRankList takes an Int subUserId. Both results land in the
     * same view callback, so the view has to track which list it asked for.
     */
    fun getGroupBrushRankList(gid:String,pageNum: Int, pageSize: Int,show: Boolean = true){
        if (!checkNetWork()) return
        if (show) {
            mView.showLoading()
        }
        blossomServiceImpl.getGroupBrushRankList(gid, pageNum, pageSize).excute(object : BaseSubscriber<BrushScoreRankData>(mView) {
            override fun onNext(t: BrushScoreRankData) {
                super.onNext(t)
                mView.onGetBrushRankListResult(t)
            }
        }, lifecycleProvider)
    }
}
