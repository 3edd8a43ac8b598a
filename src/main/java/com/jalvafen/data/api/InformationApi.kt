/*
 * Declares the Retrofit endpoints for articles, activities and their comments, likes, shares and
 * collections. Form-encoded POST methods send @Field values in the request body, and the GET
 * methods put @Query values in the URL. Each call returns an Observable that sends its request
 * when subscribed. Calls that only report an outcome return BaseData or BaseResp<String>, while
 * list and detail calls return typed entities.
 */
package com.jalvafen.data.api

import com.prinoza.baselibrary.data.protocol.BaseResp
import com.prinoza.baselibrary.rx.BaseData
import com.jalvafen.data.entity.Article
import com.jalvafen.data.entity.ArticleDetail
import com.jalvafen.data.entity.ArticleType
import com.jalvafen.data.entity.CommentDetail
import com.jalvafen.data.entity.HotAction
import com.jalvafen.data.entity.HotActionDetail

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface InformationApi {

    @FormUrlEncoded
    @POST("Home/Activity/addShareHandle")
    fun addShareHandle(@Field("token") token: String,@Field("activity_id") ac_id: String):Observable<BaseResp<String>>

    @FormUrlEncoded
    @POST("Home/Activity/applyActivityHandle")
    fun applyActivityHandle(@Field("token") token: String,@Field("activity_id") ac_id: String): Observable<BaseResp<String>>

    /**
     * Unlike the other methods, this one takes the token last and also sends user_id beside id. It
     * returns BaseData rather than BaseResp.
     */
    @FormUrlEncoded
    @POST("Home/Activity/checkapplyActivity")
    fun chargeOffAction(@Field("id")id:String,@Field("user_id")user_id: String,@Field("token")token :String):Observable<BaseData>

    @FormUrlEncoded
    @POST("Home/Article/collectArticleHandle")
    fun collectArticle(@Field("token")token:String,@Field("ac_id")ac_id: String):Observable<BaseData>

    @FormUrlEncoded
    @POST("Home/Article/giveLike")
    fun dianZan(@Field("token") token: String, @Field("article_id")article_id: String): Observable<BaseResp<String>>

    /**
     * Because this is a GET, the token travels in the query string, for example
     * ?activity_id=7&token=..., not in a form body.
     */
    @GET("Home/Activity/getActivityInfo")
    fun getActivityDetail(@Query("activity_id")activity_id:String,@Query("token")token: String):Observable<BaseResp<HotActionDetail>>

    @GET("Home/Activity/getActivityList")
    fun getActivityList(@Query("p")p:String,@Query("hospital_area_id")hospital_area_id: String):Observable<BaseResp<List<HotAction>>>

    @GET("Home/Article/getArticleCate")
    fun getArticleCate():Observable<BaseResp<List<ArticleType>>>



    /**
     * The parameter is named p, but the form key is page, not the p key used by most other
     * endpoints.
     */
    @FormUrlEncoded
    @POST("Home/Article/getArticleCommentInfo")
    fun getArticleCommentInfo(@Field("token")token: String,@Field("comment_id")comment_id:String,@Field("page")p: String):Observable<BaseResp<CommentDetail>>

    /**
     * p is an Int here, while other endpoints take page numbers as String. Retrofit sends its
     * decimal text, so 2 becomes p=2 in the body.
     */
    @FormUrlEncoded
    @POST("Home/Article/getArticleInfo")
    fun getInfomationDetail(@Field("token") token: String, @Field("article_id")id : String , @Field("p")p : Int):Observable<BaseResp<ArticleDetail>>

    /**
     * Paging uses the page key. Every field is always sent, because none of the parameters is
     * nullable.
     */
    @FormUrlEncoded
    @POST("Home/Article/getArticleList")
    fun getInformationList(@Field("page")p:String, @Field("cate_id")cat_id:String, @Field("keywords")keywords:String,@Field("token")token: String , @Field("hospital_area_id")hospital_area_id : String):Observable<BaseResp<List<Article>>>

    @FormUrlEncoded
    @POST("Home/Activity/activityFocusHandle")
    fun guanzhuActivityHandle(@Field("token")token :String,@Field("ac_id") ac_id :String):Observable<BaseResp<String>>

    /**
     * Retrofit matches arguments by annotation, so here content comes before comment_id at call
     * sites, the reverse of replyPunLun in HappyApi.
     */
    @FormUrlEncoded
    @POST("Home/Article/commentReplyHandle")
    fun replyJudge(@Field("token") token: String,@Field("content") content: String,@Field("comment_id") comment_id: String):Observable<BaseData>

    /**
     * As with replyJudge, content precedes the id, unlike pingLun. Swapping the two arguments at a
     * call site would send each value under the other key.
     */
    @FormUrlEncoded
    @POST("Home/Article/commentHandle")
    fun submitJudge(@Field("token") token: String,@Field("content") content: String,@Field("article_id") article_id: String):Observable<BaseData>
}
