/*
 * Builds InformationApi requests for article categories, article lists, details, comments and
 * replies, and for activity lists, details, signup, share and charge-off. Each Observable is
 * returned unchanged, with no caching, mapping or threading. Each method asks
 * RetrofitFactory.instance for a new InformationApi proxy and adds the auth id or hospital id from
 * LoginUtils, read when the method runs. An Observable built before the user signs in or switches
 * account keeps the old ids even if subscribed later. All arguments are positional, so each must
 * sit in its InformationApi slot.
 */
package com.jalvafen.data.repository

import com.prinoza.baselibrary.data.net.RetrofitFactory
import com.prinoza.baselibrary.data.protocol.BaseResp
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.utils.LoginUtils
import com.jalvafen.data.api.InformationApi
import com.jalvafen.data.entity.Article
import com.jalvafen.data.entity.ArticleDetail
import com.jalvafen.data.entity.ArticleType
import com.jalvafen.data.entity.CommentDetail
import com.jalvafen.data.entity.HotAction
import com.jalvafen.data.entity.HotActionDetail
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Has no fields, so one injected instance can serve every caller; each call builds its own service
 * proxy.
 */
class InformationRepository @Inject constructor() {
    fun getArticleType(): Observable<BaseResp<List<ArticleType>>> {
        // Takes no arguments and adds neither id from LoginUtils.
        return RetrofitFactory.instance.create(InformationApi::class.java).getArticleCate()
    }

    fun getInformationList(
        p: String,
        cat_id: String,
        keywords: String
    ): Observable<BaseResp<List<Article>>> {
        // The caller's three strings come first and the auth id and hospital id last, unlike the
        // detail and comment calls where the auth id leads. Since every slot is a String, a
        // swapped argument still compiles.
        return RetrofitFactory.instance.create(InformationApi::class.java).getInformationList(
            p,
            cat_id,
            keywords,
            LoginUtils.getAuthId(),
            LoginUtils.getHospitalId()
        )
    }

    /**
     * Here p is an Int, not a String as in the list and comment calls, and it follows the auth id
     * and article id.
     */
    fun getInformationDetail(id: String, p: Int): Observable<BaseResp<ArticleDetail>> {
        return RetrofitFactory.instance.create(InformationApi::class.java)
            .getInfomationDetail(LoginUtils.getAuthId(), id, p)
    }

    fun submitJudge(content: String, article_id: String): Observable<BaseData> {
        return RetrofitFactory.instance.create(InformationApi::class.java)
            .submitJudge(LoginUtils.getAuthId(), content, article_id)
    }

    fun replyJudge(content: String, comment_id: String): Observable<BaseData> {
        return RetrofitFactory.instance.create(InformationApi::class.java)
            .replyJudge(LoginUtils.getAuthId(), content, comment_id)
    }

    /**
     * The comment id and page are forwarded after the auth id, in the order of
     * getArticleCommentInfo on InformationApi.
     */
    fun getArticleCommentInfo(comment_id: String, p: String): Observable<BaseResp<CommentDetail>> {
        return RetrofitFactory.instance.create(InformationApi::class.java)
            .getArticleCommentInfo(LoginUtils.getAuthId(), comment_id, p)
    }

    /**
     * Returns BaseResp<String> rather than BaseData, so the caller gets a string payload.
     */
    fun dianZan(article_id: String): Observable<BaseResp<String>> {
        return RetrofitFactory.instance.create(InformationApi::class.java)
            .dianZan(LoginUtils.getAuthId(), article_id)
    }

    fun collectArticle(ac_id: String): Observable<BaseData> {
        return RetrofitFactory.instance.create(InformationApi::class.java)
            .collectArticle(
                LoginUtils.getAuthId(),
                ac_id
            )
    }

    fun getHotActionList(p: String): Observable<BaseResp<List<HotAction>>> {
        return RetrofitFactory.instance.create(InformationApi::class.java)
            .getActivityList(p, LoginUtils.getHospitalId())
    }

    /**
     * Here ac_id precedes the auth id, while applyHotAction, guanZhuHotAction and addShare put the
     * auth id first.
     */
    fun getHotActionDetail(ac_id: String): Observable<BaseResp<HotActionDetail>> {
        return RetrofitFactory.instance.create(InformationApi::class.java)
            .getActivityDetail(ac_id, LoginUtils.getAuthId())
    }

    fun applyHotAction(ac_id: String): Observable<BaseResp<String>> {
        return RetrofitFactory.instance.create(InformationApi::class.java).applyActivityHandle(
            LoginUtils.getAuthId(),
            ac_id
        )
    }

    fun guanZhuHotAction(
        ac_id: String
    ): Observable<BaseResp<String>> {
        return RetrofitFactory.instance.create(InformationApi::class.java).guanzhuActivityHandle(
            LoginUtils.getAuthId(),
            ac_id
        )
    }

    fun addShare(ac_id: String): Observable<BaseResp<String>> {
        return RetrofitFactory.instance.create(InformationApi::class.java).addShareHandle(
            LoginUtils.getAuthId(),
            ac_id
        )
    }

    /**
     * The only method that reads nothing from LoginUtils: user_id and token come from the caller,
     * so the request can carry an identity other than the signed-in one.
     */
    fun chargeOffAction(
        id: String,
        user_id: String,
        token: String
    ): Observable<BaseData> {
        return RetrofitFactory.instance.create(InformationApi::class.java).chargeOffAction(
            id,
            user_id,
            token
        )
    }
}
