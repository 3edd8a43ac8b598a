/*
 * Declares the Retrofit endpoints for lottery draws, wave-scan gift activities and the score shop
 * with its exchange orders. Form-encoded POST methods carry the token and ids in the body, and GET
 * methods carry them in the query string. Each call returns an Observable that sends its request
 * only once subscribed. Status-style calls return BaseResp<String> or BaseData. Lists, details,
 * prizes and the wave submission return typed payloads.
 */
package com.jalvafen.data.api

import com.prinoza.baselibrary.data.protocol.BaseResp
import com.prinoza.baselibrary.rx.BaseData
import com.jalvafen.data.entity.LuckDraw
import com.jalvafen.data.entity.LuckDrawInfo
import com.jalvafen.data.entity.LuckDrawRecord
import com.jalvafen.data.entity.LuckGift
import com.jalvafen.data.entity.MyGift
import com.jalvafen.data.entity.MyGiftOrder
import com.jalvafen.data.entity.ScoreGoods
import com.jalvafen.data.entity.ScoreGoodsDetail
import com.jalvafen.data.entity.Shock
import com.jalvafen.data.entity.ShockInfo

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface LuckDrawApi {

    /**
     * The method name starts with a capital letter, unlike the rest. It returns BaseData, not
     * BaseResp.
     */
    @FormUrlEncoded
    @POST("Home/WaveScan/JoinWave")
    fun JoinWave(@Field("token") token: String, @Field("wave_scan_id") wave_scan_id: String): Observable<BaseData>

    /**
     * Sends the token and draw_id, and the draw outcome comes back as a String payload.
     */
    @FormUrlEncoded
    @POST("Home/DrawPrize/DrawLotteryHandle")
    fun action(@Field("token") token: String, @Field("draw_id") draw_id: String): Observable<BaseResp<String>>

    /**
     * Sends the user-entered nickname, mobile and due_date together with the token and
     * wave_scan_id in one form body. The parameter named ac_id is sent as wave_scan_id.
     */
    @FormUrlEncoded
    @POST("Home/WaveScan/waveScanApplyHandle")
    fun applyGiftActionHandle(@Field("token") token: String,@Field("wave_scan_id") ac_id: String, @Field("nickname") nickname: String,
                              @Field("mobile") mobile: String, @Field("due_date") due_date: String): Observable<BaseResp<String>>

    /**
     * Here too, ac_id is sent as wave_scan_id, and the answer is a String payload.
     */
    @FormUrlEncoded
    @POST("Home/WaveScan/checkActivitybegin")
    fun checkActivityBegin(@Field("token") token: String, @Field("wave_scan_id") ac_id: String): Observable<BaseResp<String>>

    /**
     * Sends the score_goods_id with the token and returns BaseData. Both exchange_log_id endpoints
     * below take the id that identifies an exchange.
     */
    @FormUrlEncoded
    @POST("Home/UserCenter/exchangeScoreGoods")
    fun exchangeScoreGoods(@Field("token")token:String,@Field("score_goods_id") score_goods_id:String):Observable<BaseData>

    @FormUrlEncoded
    @POST("Home/UserCenter/getCheckScoreOrderInfo")
    fun getCheckScoreOrderInfo(@Field("token") token: String,@Field("exchange_log_id") exchange_log_id : String):Observable<BaseResp<String>>

    /**
     * Because this is a GET, the token is appended to the query string with draw_id.
     */
    @GET("Home/DrawPrize/getDrawPrizeInfoCopy")
    fun getDrawPrizeInfo(@Query("token")token:String,@Query("draw_id") draw_id :String):Observable<BaseResp<LuckDrawInfo>>

    /**
     * type, p and hospital_area_id all become query parameters. p is the page as text.
     */
    @GET("Home/DrawPrize/getDrawPrizeList")
    fun getDrawPrizeList(@Query("type")type:String,@Query("p")p :String,
                         @Query("hospital_area_id")hospital_area_id :String):Observable<BaseResp<List<LuckDraw>>>

    @FormUrlEncoded
    @POST("Home/DrawPrize/getDrawRecord")
    fun getDrawRecord(@Field("token")token :String,@Field("p")p:String):Observable<BaseResp<List<LuckDrawRecord>>>

    @FormUrlEncoded
    @POST("Home/WaveScan/getWaveScanInfo")
    fun getGiftActionDetail(@Field("token") token: String, @Field("wave_scan_id") ac_id: String): Observable<BaseResp<ShockInfo>>

    @GET("Home/WaveScan/getWaveScanList")
    fun getGiftActionList(@Query("p")p:String,@Query("hospital_area_id")hospital_area_id: String):Observable<BaseResp<List<Shock>>>

    /**
     * Pages with p as a String, and the body also carries the token.
     */
    @FormUrlEncoded
    @POST("Home/UserCenter/getMyScoreGoods")
    fun getMyScoreGoods(@Field("token")token:String,@Field("p") p:String) :Observable<BaseResp<List<MyGift>>>

    @GET("Home/Goods/getScoreGoodsInfo")
    fun getScoreGoodsInfo(@Query("score_goods_id")score_goods_id :String):Observable<BaseResp<ScoreGoodsDetail>>

    /**
     * Takes the same exchange_log_id key as getCheckScoreOrderInfo, but returns a typed
     * MyGiftOrder instead of a String.
     */
    @FormUrlEncoded
    @POST("Home/UserCenter/getScoreOrderInfo")
    fun getScoreOrderInfo(@Field("token")token :String,@Field("exchange_log_id") exchange_log_id :String):Observable<BaseResp<MyGiftOrder>>

    /**
     * The parameter is named ac_id but is sent as wave_scan_id, as in checkActivityBegin.
     */
    @FormUrlEncoded
    @POST("Home/WaveScan/checkApply")
    fun isApply(@Field("token") token: String, @Field("wave_scan_id") ac_id: String): Observable<BaseResp<String>>

    /**
     * log_id identifies the entry to claim, and the prize comes back as a LuckGift.
     */
    @FormUrlEncoded
    @POST("Home/DrawPrize/receivePrize")
    fun receivePrize(@Field("token") token: String,@Field("log_id") log_id: String):Observable<BaseResp<LuckGift>>

    /**
     * Takes only p, so no token is sent.
     */
    @GET("Home/Goods/scoreShop")
    fun scoreShop(@Query("p")p:String):Observable<BaseResp<ScoreGoods>>

    /**
     * The only endpoint here with an Int payload. wave_scan_num is sent as a String, so callers
     * convert the count to text, for example 12 becomes "12".
     */
    @FormUrlEncoded
    @POST("Home/WaveScan/waveTimeSubmit")
    fun waveTimeSubmit(@Field("token") token: String,@Field("wave_scan_id") wave_scan_id: String,@Field("wave_scan_num") wave_scan_num: String):Observable<BaseResp<Int>>
}
