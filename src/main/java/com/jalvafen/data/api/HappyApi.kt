/*
 * Declares the Retrofit endpoints for diaries, good-news posts, projects and orders, and the
 * mother classroom and goods lists. A Retrofit instance builds the implementation and resolves
 * each relative path against its base URL. Methods marked @FormUrlEncoded and @POST send their
 * @Field arguments as a URL-encoded form body. The @GET methods append their @Query arguments to
 * the URL instead. Every method returns an RxJava Observable, which needs an RxJava 2 call adapter
 * on the Retrofit instance. No request is made until something subscribes, and each subscription
 * sends the request again.
 */
package com.jalvafen.data.api

import com.prinoza.baselibrary.data.protocol.BaseResp
import com.prinoza.baselibrary.rx.BaseData
import com.jalvafen.data.entity.BaoXi
import com.jalvafen.data.entity.BaoxiDetail
import com.jalvafen.data.entity.CommentDetail
import com.jalvafen.data.entity.DiaryInfo
import com.jalvafen.data.entity.Happy
import com.jalvafen.data.entity.HappyDiary
import com.jalvafen.data.entity.HappyOne
import com.jalvafen.data.entity.HappyOnePro
import com.jalvafen.data.entity.HappyOneRoom
import com.jalvafen.data.entity.JifenGoods
import com.jalvafen.data.entity.MotherClassroom
import com.jalvafen.data.entity.OneYuanGoods

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface HappyApi {


    /**
     * The id and type values go out as form fields under exactly those keys. The reply carries a
     * String payload inside BaseResp.
     */
    @FormUrlEncoded
    @POST("Home/UserCenter/addShareNum")
    fun  baoxiAddShare(@Field("token")token :String,@Field("id") id: String,@Field("type") type :String): Observable<BaseResp<String>>


    @FormUrlEncoded
    @POST("Home/Xide/GoodsNewsLike")
    fun  baoxiDianzan(@Field("token")token :String,@Field("bx_id") bx_id :String):Observable<BaseResp<String>>

    @FormUrlEncoded
    @POST("Home/Xide/collectDiaryHandle")
    fun collectDiary(@Field("token")token :String,@Field("ac_id") ac_id :String):Observable<BaseResp<String>>

    @FormUrlEncoded
    @POST("Home/Xide/diaryLikeHandle")
    fun dianzan(@Field("token")token :String,@Field("diary_id") ac_id :String):Observable<BaseResp<String>>

    @FormUrlEncoded
    @POST("Home/Xide/getGoodNewsInfo")
    fun getBaoxiDetail(@Field("token") token :String,
                       @Field("bx_id")bx_id:String
    ):Observable<BaseResp<BaoxiDetail>>

    /**
     * Paging uses p as a String, so callers turn the page number into text themselves, for example
     * page 3 is passed as "3". None of the five parameters is nullable, so every key is always
     * present in the form body.
     */
    @FormUrlEncoded
    @POST("Home/Xide/getGoodNews")
    fun getBaoxiList(@Field("token")token :String,
                     @Field("p")p:String,
                     @Field("hospital_area_id") hospital_area_id :String,
                     @Field("order_type") order_type :String,
                     @Field("keywords") keywords :String
    ):Observable<BaseResp<List<BaoXi>>>


    /**
     * The parameter is named diary_id, but it is sent as diary_comment_id, so the value must
     * identify a comment. p selects the page of the result.
     */
    @FormUrlEncoded
    @POST("Home/Xide/getDiaryCommentInfo")
    fun getDiaryCommentInfo(@Field("token") token: String,@Field("diary_comment_id")diary_id:String,@Field("p")p: String):Observable<BaseResp<CommentDetail>>

    @FormUrlEncoded
    @POST("Home/Xide/getDiaryInfo")
    fun getDiaryDetail(@Field("token") token: String, @Field("diary_id")diary_id: String, @Field("type") type: String, @Field("p")p: String): Observable<BaseResp<DiaryInfo>>

    /**
     * query_type and keywords go out unchanged alongside the page, and the reply is a list of
     * HappyDiary.
     */
    @FormUrlEncoded
    @POST("Home/Xide/getuserDiary")
    fun getDiaryList(@Field("token")token:String,@Field("p") p :String,
                     @Field("query_type")query_type:String ,@Field("keywords")keywords:String ):Observable<BaseResp<List<HappyDiary>>>

    @FormUrlEncoded
    @POST("Home/Xide/getXideIndex")
    fun getHappyIndex(@Field("token") token: String,@Field("hospital_area_id")hospital_area_id:String): Observable<BaseResp<Happy>>

    /**
     * This is the only endpoint in this interface with no parameters at all, so no token is sent.
     */
    @GET("Home/Project/getXideProject")
    fun getHappyOne(): Observable<BaseResp<List<HappyOne>>>

    /**
     * As a GET, xd_id is appended to the query string, for example ?xd_id=5, not sent in a form
     * body.
     */
    @GET("Home/Project/getProjectList")
    fun getHappyPro(@Query("xd_id") xd_id: String): Observable<BaseResp<List<HappyOnePro>>>

    @GET("Home/Project/getProjectHouseList")
    fun getHappyRoom(@Query("xd_id") xd_id: String): Observable<BaseResp<List<HappyOneRoom>>>

    @GET("Home/Goods/getexclusiveGoods")
    fun getOneGoods(@Query("p")p:String, @Query("hospital_area_id")hospital_area_id:String): Observable<BaseResp<List<OneYuanGoods>>>

    /**
     * Takes the same project_id, project_house_id and xd_id keys as submitOrder. submitOrder also
     * adds hospital_area_id. The price comes back as a String payload.
     */
    @FormUrlEncoded
    @POST("Home/Project/getSalePrice")
    fun getRealMoney(@Field("token") token: String, @Field("project_id") project_id: String,
                     @Field("project_house_id") project_house_id: String, @Field("xd_id") xd_id: String): Observable<BaseResp<String>>

    @GET("Home/Goods/getScoreGoods")
    fun getScoreGoods(@Query("p")p:String): Observable<BaseResp<List<JifenGoods>>>

    @FormUrlEncoded
    @POST("Home/Xide/getYmkt")
    fun getYmkt(@Field("token") token: String,@Field("p") p: String): Observable<BaseResp<List<MotherClassroom>>>

    /**
     * ac_id is sent under its own key here, whereas the same parameter name in dianzan is sent as
     * diary_id.
     */
    @FormUrlEncoded
    @POST("Home/Xide/focusUserHandle")
    fun  guanZhu(@Field("token")token :String,@Field("ac_id") ac_id :String): Observable<BaseResp<String>>

    /**
     * Returns BaseData directly rather than a BaseResp with a typed payload, as does replyPunLun.
     */
    @FormUrlEncoded
    @POST("Home/Xide/commentHandle")
    fun pingLun(@Field("token") token: String,@Field("diary_id") diary_id: String,@Field("content") content: String): Observable<BaseData>

    /**
     * Like getDiaryCommentInfo, the diary_id parameter is sent as diary_comment_id, so the value
     * is a comment id.
     */
    @FormUrlEncoded
    @POST("Home/Xide/commentReplyHandle")
    fun replyPunLun(@Field("token") token: String,@Field("diary_comment_id") diary_id: String,@Field("content") content: String): Observable<BaseData>

    /**
     * due_date is passed as a plain String. Its format is whatever the caller builds, since
     * nothing in this interface checks it.
     */
    @FormUrlEncoded
    @POST("Home/Xide/dueDateHandle")
    fun setYuchanqi(@Field("token") token: String,@Field("due_date")due_date:String): Observable<BaseResp<String>>

    @FormUrlEncoded
    @POST("Home/Project/submitProjectOrder")
    fun submitOrder(@Field("token") token: String, @Field("project_id") project_id: String,
                    @Field("project_house_id") project_house_id: String, @Field("xd_id") xd_id: String,
                    @Field("hospital_area_id") hospital_area_id: String):Observable<BaseResp<String>>
}
