/*
 * Declares the article and hot-action calls: topics, the article list and detail, likes, shares,
 * collection, comments with replies, and hot-action detail, signup, list and follow, each
 * returning an RxJava Observable. getArticleDetail pages by an Int p while the lists page by a
 * String p.
 */
package com.jalvafen.service

import com.prinoza.baselibrary.rx.BaseData
import com.jalvafen.data.entity.Article
import com.jalvafen.data.entity.ArticleDetail
import com.jalvafen.data.entity.ArticleType
import com.jalvafen.data.entity.CommentDetail
import com.jalvafen.data.entity.HotAction
import com.jalvafen.data.entity.HotActionDetail

import io.reactivex.Observable

interface InformationService{
//专题
    fun getArticleType():Observable<List<ArticleType>>
//文章列表
    fun getArticleList(p:String,cat_id: String,keywords:String):Observable<List<Article>>
//文章详情
    fun getArticleDetail(article_id:String,p:Int):Observable<ArticleDetail>
//点赞
    fun dianZan(article_id: String):Observable<String>

    fun addShare(ac_id:String):Observable<String>
    fun collectArticle(ac_id:String):Observable<BaseData>
    /**
     * Keyed by comment_id rather than article_id, and returns the same CommentDetail type as
     * HappyService.getDiaryCommentInfo.
     */
    fun getArticleCommentInfo(comment_id:String,p:String):Observable<CommentDetail>
    /**
     * submitJudge and replyJudge put content first and the id second, the reverse of
     * HappyService.commitPingLun.
     */
    fun submitJudge(content:String,article_id:String):Observable<BaseData>
    fun replyJudge(content:String,comment_id:String):Observable<BaseData>
    fun getHotAction(ac_id:String):Observable<HotActionDetail>
    fun applyHotAction(ac_id:String):Observable<String>
    fun getHotActionList(p:String):Observable<List<HotAction>>
    fun guanZhuHotAction(ac_id:String):Observable<String>
    /**
     * The only call in this interface that takes token and user_id explicitly, along with id.
     */
    fun chargeOffAction(id:String,user_id:String,token: String):Observable<BaseData>
}
