/*
 * Loads one page of the invite ranking for a token and passes the resulting RankList entries to
 * the view's onDataResult. It follows the network check, showLoading and lifecycle-bound excute
 * sequence.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.RankList
import com.jalvafen.presenter.view.InvitationRankView
import com.jalvafen.service.impl.UserServiceImpl
import javax.inject.Inject

class InvitationRankPresenter @Inject constructor(): BasePresenter<InvitationRankView>() {
    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    /**
     * 获取邀请排行榜

     */
    fun getInviteRankList(token: String, p: Int){
        if (!checkNetWork()) return
        mView!!.showLoading()
        // token and p are passed through unchanged, and the presenter keeps no page counter
        // between calls.
        excute(userServiceImpl.getInviteRankList(token,p), object : BaseSubscriber<List<RankList>>(mView!!) {
            override fun onNext(t: List<RankList>) {
                super.onNext(t)
                mView!!.onDataResult(t)
            }
        }, lifecycleProvider!!)
    }
}
