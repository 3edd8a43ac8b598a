/*
 * Drives a comment-detail screen serving both mother-diary comments, through HappyServiceImpl, and
 * article comments, through InformationServiceImpl, reporting to one MotherDiaryView. Each method
 * is a separate request: it returns early when checkNetWork fails, calls showLoading, then runs
 * the service call with excute and the lifecycleProvider. The diary and article paths share
 * onCommentDetailResult for fetched details but use separate callbacks for reply, like and collect
 * results.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.CommentDetail
import com.jalvafen.presenter.view.MotherDiaryView
import com.jalvafen.service.impl.HappyServiceImpl
import com.jalvafen.service.impl.InformationServiceImpl

import javax.inject.Inject

class CommentDetailPresenter @Inject constructor() : BasePresenter<MotherDiaryView>() {

    /**
     * Serves the diary side: comment info, replies, likes and collecting diaries.
     */
    @Inject
    lateinit var happyServiceImpl: HappyServiceImpl
    /**
     * Serves the article side of the same actions.
     */
    @Inject
    lateinit var informationServiceImpl: InformationServiceImpl

    fun getDiaryCommentInfo(diary_id: String, p: String) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        excute(happyServiceImpl.getDiaryCommentInfo(diary_id, p), object : BaseSubscriber<CommentDetail>(mView) {
            override fun onNext(t: CommentDetail) {
                super.onNext(t)
                mView.onCommentDetailResult(t)
            }
        }, lifecycleProvider)
    }

    //回复评论
    fun replyPingDia(id: String, content: String) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        // Arguments go as (id, content), the reverse of replyPingArt's order; the response body is
        // ignored and onReplyDia receives no data.
        excute(happyServiceImpl.relpyPingLun(id, content), object : BaseSubscriber<BaseData>(mView) {
            override fun onNext(t: BaseData) {
                super.onNext(t)
                mView.onReplyDia()
            }
        }, lifecycleProvider)
    }

    fun dianZanDia(id: String) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        // Only success matters here: the String result is discarded before onDianZanDia is called.
        excute(happyServiceImpl.dianZan(id), object : BaseSubscriber<String>(mView) {
            override fun onNext(t: String) {
                super.onNext(t)
                mView.onDianZanDia()
            }
        }, lifecycleProvider)
    }

    //妈妈日记--收藏日记
    fun collectDia(ac_id: String) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        // collectDiary yields a String while collectArticle yields BaseData, so the two collect
        // methods use different subscriber types.
        excute(happyServiceImpl.collectDiary(ac_id), object : BaseSubscriber<String>(mView) {
            override fun onNext(t: String) {
                super.onNext(t)
                mView.onCollectDia()
            }
        }, lifecycleProvider)
    }

    /**
     * Asks the article comment service for one comment's replies; p is a page value passed as a
     * String here, not an Int.
     */
    fun getArticleCommentInfo(comment_id: String, p: String) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        // The result reaches the same onCommentDetailResult as getDiaryCommentInfo, so the view
        // cannot tell from the callback which service produced it.
        excute(informationServiceImpl.getArticleCommentInfo(comment_id, p), object : BaseSubscriber<CommentDetail>(mView) {
            override fun onNext(t: CommentDetail) {
                super.onNext(t)
                mView.onCommentDetailResult(t)
            }
        }, lifecycleProvider)
    }


    //回复评论
    fun replyPingArt(content: String, comment_id: String) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        // Here content comes first, matching this method's own parameter order.
        excute(informationServiceImpl.replyJudge(content, comment_id), object : BaseSubscriber<BaseData>(mView) {
            override fun onNext(t: BaseData) {
                super.onNext(t)
                mView.onReplyArt()
            }
        }, lifecycleProvider)
    }

    fun dianZanArt(article_id: String) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        // The like is sent with the article id itself; no comment id is involved.
        excute(informationServiceImpl.dianZan(article_id), object : BaseSubscriber<String>(mView) {
            override fun onNext(t: String) {
                super.onNext(t)
                mView.onDianZanArt()
            }
        }, lifecycleProvider)
    }

    fun collectArt(article_id: String) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        excute(informationServiceImpl.collectArticle(article_id), object : BaseSubscriber<BaseData>(mView) {
            override fun onNext(t: BaseData) {
                super.onNext(t)
                mView.onCollectArt()
            }
        }, lifecycleProvider)
    }


}
