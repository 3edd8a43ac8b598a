/*
 * Drives the article detail screen by loading an article and a single comment's details and by
 * sending pingLun, replyJudge, dianZan and collect requests, each through InformationServiceImpl,
 * plus a share-task report through UserServiceImpl. Each method returns early when checkNetWork()
 * is false and hands the service's stream to excute with a BaseSubscriber bound to mView and the
 * lifecycleProvider, which must be non-null. Each result reaches the view through its own
 * callback, except shareTask, which reports nothing to the view.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.ArticleDetail
import com.jalvafen.data.entity.CommentDetail
import com.jalvafen.presenter.view.InformationDetailView
import com.jalvafen.service.impl.InformationServiceImpl
import com.jalvafen.service.impl.UserServiceImpl

import javax.inject.Inject

class InformationDetailPresenter @Inject constructor() : BasePresenter<InformationDetailView>() {


    /**
     * Both services are set by field injection; calling any method before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var informationServiceImpl: InformationServiceImpl

    @Inject
    lateinit var userServiceImpl: UserServiceImpl


    /**
     * No showLoading call is made, and onNext only calls super, so the view gets no callback of
     * its own for this result.
     */
    fun shareTask() {
        if (!checkNetWork()) return
        excute(userServiceImpl.shareTask(), object : BaseSubscriber<BaseData>(mView) {
            override fun onNext(t: BaseData) {
                super.onNext(t)
            }
        }, lifecycleProvider!!)
    }

    /**
     * The page p is an Int here, while getArticleCommentInfo takes its page as a String.
     */
    fun getArticleDetail( article_id:String,p:Int){
        if (!checkNetWork()) return
        mView.showLoading()
        excute(informationServiceImpl.getArticleDetail(article_id,p), object : BaseSubscriber<ArticleDetail>(mView) {
            override fun onNext(t: ArticleDetail) {
                super.onNext(t)
                mView.onArticleDetail(t)
            }
        }, lifecycleProvider!!)
    }

    /**
     * content
     * article_id :文章id
     */
    fun pingLun(content:String,article_id:String){
        if (!checkNetWork()) return
        mView.showLoading()
        // The BaseData body is not passed on; onSubmitJudge only signals that the request emitted
        // a value.
        excute(informationServiceImpl.submitJudge(content,article_id), object : BaseSubscriber<BaseData>(mView) {
            override fun onNext(t: BaseData) {
                super.onNext(t)
                mView.onSubmitJudge()
            }
        }, lifecycleProvider!!)
    }

    /**
     *再评论
     * content
     * comment_id 评论id
     */
    fun replyJudge(content:String,comment_id:String){
        if (!checkNetWork()) return
        mView.showLoading()
        excute(informationServiceImpl.replyJudge(content,comment_id), object : BaseSubscriber<BaseData>(mView) {
            override fun onNext(t: BaseData) {
                super.onNext(t)
                mView.onReplyJudge()
            }
        }, lifecycleProvider!!)
    }

    /**
     * 点赞
     */
    fun dianZan(article_id:String){
        if (!checkNetWork()) return
        mView.showLoading()
        // Unlike the BaseData-returning actions in this class, this one yields a String, which is
        // handed to onDianzan unchanged.
        excute(informationServiceImpl.dianZan(article_id), object : BaseSubscriber<String>(mView) {
            override fun onNext(t: String) {
                super.onNext(t)
                mView.onDianzan(t)
            }
        }, lifecycleProvider!!)
    }

    /*
    *收藏
     */
    fun collectArticle(article_id:String){
        if (!checkNetWork()) return
        mView.showLoading()
        excute(informationServiceImpl.collectArticle(article_id), object : BaseSubscriber<BaseData>(mView) {
            override fun onNext(t: BaseData) {
                super.onNext(t)
                // As with the judge actions, the BaseData body is dropped and the view is only
                // told that the request emitted a value.
                mView.onCollect()
            }
        }, lifecycleProvider!!)
    }
    /**
     * The comment id is passed as the first argument to getArticleCommentInfo; p is the page as a
     * String.
     */
    fun getArticleCommentInfo(comment_id:String,p:String){
        if (!checkNetWork()) return
        mView.showLoading()
        excute(informationServiceImpl.getArticleCommentInfo(comment_id,p), object : BaseSubscriber<CommentDetail>(mView) {
            override fun onNext(t: CommentDetail) {
                super.onNext(t)
                mView.onCommentDetailResult(t)
            }
        }, lifecycleProvider!!)

    }

}
