/*
 * Forwards requests for articles, comments, hot actions and check-off from the InformationService
 * contract to InformationRepository, and returns the results as Observables. Each method makes one
 * repository call and passes its arguments in the same order. Calls that expect a typed payload
 * wrap the result with convert. Calls whose result is only BaseData wrap it with convertT. The
 * injected repository is the only state, and all methods share it, so it must be set before any of
 * them runs.
 */
package com.jalvafen.service.impl

import com.prinoza.baselibrary.ext.convert
import com.prinoza.baselibrary.ext.convertT
import com.prinoza.baselibrary.rx.BaseData
import com.jalvafen.data.entity.Article
import com.jalvafen.data.entity.ArticleDetail
import com.jalvafen.data.entity.ArticleType
import com.jalvafen.data.entity.CommentDetail
import com.jalvafen.data.entity.HotAction
import com.jalvafen.data.entity.HotActionDetail
import com.jalvafen.data.repository.InformationRepository
import com.jalvafen.service.InformationService

import io.reactivex.Observable

import javax.inject.Inject

class InformationServiceImpl @Inject constructor() : InformationService {

    /**
     * The injector sets this after the empty constructor runs. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var repository: InformationRepository

    override fun getArticleType(): Observable<List<ArticleType>> {
        return repository.getArticleType().convert()
    }

    /**
     * The repository calls this getInformationList. p, cat_id and keywords go through as strings
     * with no parsing or defaults, so an empty value reaches the repository as it is.
     */
    override fun getArticleList(p: String, cat_id: String, keywords: String): Observable<List<Article>> {
        return repository.getInformationList(p, cat_id, keywords).convert()
    }

    /**
     * Unlike the list call, the page number here is an Int, passed unchanged to
     * getInformationDetail.
     */
    override fun getArticleDetail(article_id: String, p: Int): Observable<ArticleDetail> {
        return repository.getInformationDetail(article_id, p).convert()
    }

    override fun dianZan(article_id: String): Observable<String> {
        return repository.dianZan(article_id).convert()
    }

    /**
     * This returns the BaseData wrapper through convertT rather than a payload, as replyJudge,
     * collectArticle and chargeOffAction also do.
     */
    override fun submitJudge(content: String, article_id: String): Observable<BaseData> {
        return repository.submitJudge(content, article_id).convertT()
    }

    override fun replyJudge(content: String, comment_id: String): Observable<BaseData> {
        return repository.replyJudge(content, comment_id).convertT()
    }

    override fun collectArticle(ac_id: String): Observable<BaseData> {
        return repository.collectArticle(ac_id).convertT()
    }

    override fun getHotAction(ac_id: String): Observable<HotActionDetail> {
        return repository.getHotActionDetail(ac_id).convert()
    }

    override fun getHotActionList(p: String): Observable<List<HotAction>> {
        return repository.getHotActionList(p).convert()
    }

    override fun applyHotAction(ac_id: String): Observable<String> {
        return repository.applyHotAction(ac_id).convert()
    }

    override fun guanZhuHotAction(ac_id: String): Observable<String> {
        return repository.guanZhuHotAction(ac_id).convert()
    }

    override fun addShare(ac_id: String): Observable<String> {
        return repository.addShare(ac_id).convert()
    }

    override fun getArticleCommentInfo(comment_id: String, p: String): Observable<CommentDetail> {
        return repository.getArticleCommentInfo(comment_id, p).convert()
    }

    override fun chargeOffAction(id: String, user_id: String, token: String): Observable<BaseData> {
        return repository.chargeOffAction(id, user_id, token).convertT()
    }
}
