/*
 * Runs the dianZan and guanZhu actions, and loads and adds show comments, for a VideoView through
 * BlossomServiceImpl. Every method returns without a request when checkNetWork() is false.
 * Otherwise it runs the service observable via excute with a BaseSubscriber tied to mView and
 * lifecycleProvider, and forwards the onNext result to a matching view callback after
 * super.onNext.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.ShowCommentData
import com.jalvafen.presenter.view.VideoView
import com.jalvafen.service.impl.BlossomServiceImpl

import javax.inject.Inject

class VideoFragmentPresenter @Inject
constructor() : BasePresenter<VideoView>() {

    @Inject
    lateinit var blossomServiceImpl: BlossomServiceImpl

    // Unlike the comment methods, dianZan does not call showLoading before the request; id and zan
    // go to onDianZan unchanged.
    fun dianZan(id: Int, zan: Int) {
        if (!checkNetWork())
            return

        blossomServiceImpl.onDianZan(id, zan).excute(
                object : BaseSubscriber<BaseData>(mView) {
                    override fun onNext(t: BaseData) {
                        super.onNext(t)
                        mView.onDianZan(t)
                    }
                },
                lifecycleProvider
        )
    }
    // guanZhu also skips showLoading, passing id and fan straight to onGuanzhu and returning the
    // raw BaseData to the view.
    fun guanZhu(id: Int, fan: Int) {
        if (!checkNetWork())
            return

        blossomServiceImpl.onGuanzhu(id, fan).excute(
                object : BaseSubscriber<BaseData>(mView) {
                    override fun onNext(t: BaseData) {
                        super.onNext(t)
                        mView.onGuanzhu(t)
                    }
                },
                lifecycleProvider
        )
    }
    // update is never sent to the service; it only travels through to onGetShowCommentList
    // alongside the fetched page.
    fun getShowCommentList(showId: Int, pageNum: Int, pageSize: Int, update: Boolean) {
        if (!checkNetWork())
            return
        mView.showLoading()
        blossomServiceImpl.getShowCommentList(showId, pageNum, pageSize).excute(
                object : BaseSubscriber<ShowCommentData>(mView) {
                    override fun onNext(t: ShowCommentData) {
                        super.onNext(t)
                        mView.onGetShowCommentList(t,update)
                    }
                },
                lifecycleProvider
        )
    }

    // pid is forwarded as given, with showId and content, and the view receives only the BaseData
    // reply.
    fun addShowComment(showId: Int, pid: Int, content: String) {
        if (!checkNetWork())
            return
        mView.showLoading()
        blossomServiceImpl.addShowComment(showId, pid, content).excute(
                object : BaseSubscriber<BaseData>(mView) {
                    override fun onNext(t: BaseData) {
                        super.onNext(t)
                        mView.onAddShowComment(t)
                    }
                },
                lifecycleProvider
        )
    }

}
