/*
 * Declares Retrofit endpoints: each method maps to one HTTP request relative to the Retrofit base
 * URL, and calling a method only builds an RxJava Observable, so with Retrofit's RxJava adapter
 * nothing is sent until that Observable is subscribed. Most methods are form-encoded POSTs whose
 * @Field keys make up the request body, and the session token travels as an ordinary form field on
 * each call that takes one. A few GETs carry no body and send values as query parameters or take a
 * whole URL. Replies decode into BaseResp around a typed payload or into BaseData, using whatever
 * converter the Retrofit instance registers.
 */
package com.jalvafen.data.api

import com.prinoza.baselibrary.data.protocol.BaseResp
import com.prinoza.baselibrary.rx.BaseData
import com.jalvafen.data.entity.Address
import com.jalvafen.data.entity.AdvBean
import com.jalvafen.data.entity.AttentionArticle
import com.jalvafen.data.entity.AttentionUserDiary
import com.jalvafen.data.entity.BankCard
import com.jalvafen.data.entity.Bill
import com.jalvafen.data.entity.BillDetail
import com.jalvafen.data.entity.BloFeedBackData
import com.jalvafen.data.entity.BrushScorePkResult
import com.jalvafen.data.entity.BusinessStatus
import com.jalvafen.data.entity.CheckIsSignEntry
import com.jalvafen.data.entity.CoinRecord
import com.jalvafen.data.entity.CoinTask
import com.jalvafen.data.entity.FollowDiary
import com.jalvafen.data.entity.FollowGoods
import com.jalvafen.data.entity.FollowUser
import com.jalvafen.data.entity.GeneralCheck
import com.jalvafen.data.entity.H5Url
import com.jalvafen.data.entity.JifenTask
import com.jalvafen.data.entity.ListDoctor
import com.jalvafen.data.entity.LoginData
import com.jalvafen.data.entity.Message
import com.jalvafen.data.entity.MyAction
import com.jalvafen.data.entity.MyDiary
import com.jalvafen.data.entity.MyInvitation
import com.jalvafen.data.entity.OtherLoginData
import com.jalvafen.data.entity.Province
import com.jalvafen.data.entity.QiNiuToken
import com.jalvafen.data.entity.RankList
import com.jalvafen.data.entity.Report
import com.jalvafen.data.entity.ShareGoods
import com.jalvafen.data.entity.ShareInfo
import com.jalvafen.data.entity.SignRecord
import com.jalvafen.data.entity.UserData
import com.jalvafen.data.entity.VersionEntity
import com.jalvafen.data.entity.WithdrawLog
import com.jalvafen.data.entity.WithdrawLogDetail
import com.jalvafen.data.entity.ZhongCaoGood
import com.jalvafen.data.entity.ZhongCaoGoodDetail

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface UserApi {
    /**
     * The mobile_code key is filled from the parameter named code, so the Kotlin name does not
     * match the wire key. Every String parameter here is non-null, so each key is always sent,
     * even when its value is empty.
     */
    @FormUrlEncoded
    @POST("Home/User/username_login")
    fun login(@Field("username") username: String, @Field("password") password: String,
              @Field("mobile_code") code: String): Observable<BaseResp<LoginData>>

    /**
     * password and password2 go out as two separate keys. This declaration does not compare them.
     * repassword fills password2 and code fills nivater_code.
     */
    @FormUrlEncoded
    @POST("Home/User/user_reg")
    fun register(@Field("username") username: String,
                 @Field("password") password: String,
                 @Field("password2") repassword: String,
                 @Field("mes_code") smsCode: String,
                 @Field("nivater_code") code: String): Observable<BaseData>

    /**
     * type is an Int, which Retrofit writes into the form body as decimal text; for example, 2 is
     * sent as type=2.
     */
    @FormUrlEncoded
    @POST("Home/Lmobile/sendmes")
    fun sendCode(@Field("mobile") phone: String, @Field("type") type: Int): Observable<BaseData>

    /**
     * No token is sent. The request carries mobile plus mes_code instead, with pwd1 and pwd2
     * mapped to new_password and conf_password.
     */
    @FormUrlEncoded
    @POST("Home/User/update_pwd")
    fun forgetPassword(@Field("new_password") pwd1: String,
                       @Field("conf_password") pwd2: String,
                       @Field("mes_code") yzm: String,
                       @Field("mobile") mobile: String): Observable<BaseData>

    /**
     * The path prefix is Home/UserCenter rather than Home/User. The prefix and its letter case are
     * part of the relative path and are sent exactly as written.
     */
    @FormUrlEncoded
    @POST("Home/UserCenter/setPayCode")
    fun setPayPassword(@Field("token") token: String,
                       @Field("ver_code") yzm: String,
                       @Field("pay_password") pwd: String): Observable<BaseData>

    @FormUrlEncoded
    @POST("Home/User/user_signed")
    fun sign(@Field("token") token: String): Observable<BaseData>

    /**
     * The payload decodes as a MutableList, so callers can change the returned list in place.
     */
    @FormUrlEncoded
    @POST("Home/User/user_renwu")
    fun getTask(@Field("token") token: String): Observable<BaseResp<MutableList<CoinTask>>>

    /**
     * The paging key here is p. Some other list calls use page, or page and page_size, so each
     * call must keep the key its own endpoint expects.
     */
    @FormUrlEncoded
    @POST("Home/User/user_diary_list")
    fun getMyDiary(@Field("token") token: String,
                   @Field("p") page: Int): Observable<BaseResp<MutableList<MyDiary>>>

    @FormUrlEncoded
    @POST("Home/User/user_diary_del")
    fun deleteDiary(@Field("token") token: String,
                    @Field("diary_id") diaryId: String): Observable<BaseData>

    @FormUrlEncoded
    @POST("Home/User/mytalk_list")
    fun getReports(@Field("token") token: String,
                   @Field("p") page: Int): Observable<BaseResp<MutableList<Report>>>

    /**
     * Each key carries exactly one value, so the caller must pack any set of images into the
     * single talk_img string.
     */
    @FormUrlEncoded
    @POST("Home/User/mytalk_post")
    fun releaseReport(@Field("talk_img") img: String,
                      @Field("check_hosptial") hosptial: String,
                      @Field("mylink") mylink: String,
                      @Field("truename") realname: String,
                      @Field("token") token: String): Observable<BaseData>

    /**
     * area is a String sent as hospital_area_id, alongside the Int page number under p.
     */
    @FormUrlEncoded
    @POST("Home/User/user_general_list")
    fun getGeneralCheck(@Field("token") token: String,
                        @Field("p") page: Int,
                        @Field("hospital_area_id") area: String): Observable<BaseResp<MutableList<GeneralCheck>>>

    @FormUrlEncoded
    @POST("Home/User/user_general_info")
    fun getGeneralCheckDetail(@Field("token") token: String,
                              @Field("gs_id") gsId: String): Observable<BaseResp<GeneralCheck>>

    @FormUrlEncoded
    @POST("Home/User/address_del")
    fun delAddress(@Field("token") token: String,
                   @Field("id") id: String): Observable<BaseData>

    /**
     * The path uses lowercase home/user_account. Retrofit keeps that case as written, and it
     * differs from the Home/User prefix used elsewhere.
     */
    @FormUrlEncoded
    @POST("home/user_account/search")
    fun searchUser(@Field("token") token: String,
                   @Field("keyword") keyword: String): Observable<BaseResp<MutableList<UserData>>>

    /**
     * This is the only call here that sends page_size next to page. For example, page=1 and
     * pageSize=20 produce page=1&page_size=20 in the body.
     */
    @FormUrlEncoded
    @POST("home/user_account/lastLogin")
    fun getUserList(@Field("token") token: String,
                    @Field("page") page: Int,
                    @Field("page_size") pageSize: Int): Observable<BaseResp<MutableList<UserData>>>

    @FormUrlEncoded
    @POST("home/user_account/pk")
    fun pkUser(@Field("token") token: String,
               @Field("user_id") uid: String): Observable<BaseResp<BrushScorePkResult>>

    /**
     * type is a String here, while sendCode, checkMobileCode and the bill and withdraw calls take
     * an Int type.
     */
    @FormUrlEncoded
    @POST("Home/User/user_follow_user_list")
    fun getFollowUser(@Field("token") token: String,
                      @Field("type") type: String,
                      @Field("p") page: Int): Observable<BaseResp<MutableList<FollowUser>>>

    @FormUrlEncoded
    @POST("Home/User/getUserFocusDoctor")
    fun getFollowDoctors(@Field("token") token: String,
                         @Field("p") page: Int): Observable<BaseResp<MutableList<ListDoctor>>>

    @FormUrlEncoded
    @POST("Home/User/user_follow_diary_list")
    fun getFollowDiary(@Field("token") token: String,
                       @Field("p") page: Int): Observable<BaseResp<MutableList<FollowDiary>>>

    @FormUrlEncoded
    @POST("Home/User/user_follow_news_list")
    fun getFollowArticle(@Field("token") token: String,
                         @Field("p") page: Int): Observable<BaseResp<MutableList<AttentionArticle>>>

    @FormUrlEncoded
    @POST("Home/User/user_follow_goods_list")
    fun getFollowGoods(@Field("token") token: String,
                       @Field("p") page: Int): Observable<BaseResp<MutableList<FollowGoods>>>

    @FormUrlEncoded
    @POST("Home/User/address_list")
    fun getAddress(@Field("token") token: String): Observable<BaseResp<MutableList<Address>>>

    /**
     * All ten fields are sent on every call, and several parameter names differ from their keys:
     * street goes out as area_id and id as address_id. Because the values are non-null Strings, a
     * caller without an existing address id still sends the address_id key with whatever value it
     * passes, such as an empty string.
     */
    @FormUrlEncoded
    @POST("Home/User/addressAdd")
    fun addAddress(@Field("token") token: String,
                   @Field("type") type: String,
                   @Field("username") realName: String,
                   @Field("mobile") mobile: String,
                   @Field("province_id") province: String,
                   @Field("city_id") city: String,
                   @Field("area_id") street: String,
                   @Field("address") fullAddress: String,
                   @Field("is_default") isDefault: String,
                   @Field("address_id") id: String): Observable<BaseData>

    /**
     * A plain GET with no parameters and no token. The reply decodes as a list of Province.
     */
    @GET("Home/Region/get_all_json")
    fun getCity(): Observable<BaseResp<MutableList<Province>>>

    @FormUrlEncoded
    @POST("Home/User/commentSubmit")
    fun releaseZhongCao(@Field("token") token: String,
                        @Field("rec_id") recId: String,
                        @Field("content") content: String,
                        @Field("post_image") images: String): Observable<BaseData>

    @FormUrlEncoded
    @POST("Home/User/getCommentInfo")
    fun getZhongCaoGoodDetail(@Field("token") token: String,
                              @Field("goods_id") goodId: String): Observable<BaseResp<ZhongCaoGoodDetail>>

    @FormUrlEncoded
    @POST("Home/UserCenter/getZhongcaoList")
    fun getZhongCaoGoods(@Field("token") token: String,
                         @Field("p") page: Int): Observable<BaseResp<MutableList<ZhongCaoGood>>>

    /**
     * A GET with no token or parameters, so the request is identical on every call.
     */
    @GET("Home/Index/banner_startup")
    fun getAdvs(): Observable<BaseResp<MutableList<AdvBean>>>

    /**
     * The same three inputs as a sendCode call plus the received code: mobile, code and a numeric
     * type sent as decimal text.
     */
    @FormUrlEncoded
    @POST("Home/User/checkMobileCode")
    fun checkMobileCode(@Field("mobile") phone: String,
                        @Field("code") code: String,
                        @Field("type") type: Int): Observable<BaseData>

    @FormUrlEncoded
    @POST("Home/User/getaddTable")
    fun getUrl(@Field("type") type: Int): Observable<BaseResp<H5Url>>

    /**
     * The argument order differs from releaseReport. Form keys are matched by name, so only the
     * key strings have to line up with the server, not the position of the arguments.
     */
    @FormUrlEncoded
    @POST("Home/UserCenter/editReportHandle")
    fun updateReport(@Field("token") token: String,
                     @Field("talk_id") talkId: String,
                     @Field("mylink") mylink: String,
                     @Field("truename") truename: String,
                     @Field("check_hosptial") hospital: String,
                     @Field("talk_img") img: String): Observable<BaseData>

    @FormUrlEncoded
    @POST("Home/UserCenter/delReportHandle")
    fun deleteReport(@Field("token") token: String,
                     @Field("talk_id") reportId: String): Observable<BaseData>

    @FormUrlEncoded
    @POST("Home/User/checkmobile_is_reg")
    fun checkMobileIsRegister(@Field("username") phone: String): Observable<BaseData>

    @GET
    fun checkIsSign(@Url url: String, @Query("token") token: String): Observable<BaseResp<CheckIsSignEntry>>

    /**
     * Values go out as query parameters on a GET without a token, and the parameter names do not
     * match the keys: address is sent as gid and title as suid.
     */
    @GET("Home/jf/invite")
    fun inviteUser(@Query("mobile") mobile: String,
                   @Query("gid") address: String,
                   @Query("suid") title: String,
                   @Query("uid") uid: String): Observable<BaseData>

    /**
     * This path uses lowercase home/feedback and pages with the key page, unlike the p used by
     * most Home/User list calls.
     */
    @FormUrlEncoded
    @POST("home/feedback/index")
    fun getFeedbackList(@Field("token") token: String,
                        @Field("page") page: Int): Observable<BaseResp<MutableList<BloFeedBackData>>>

    @FormUrlEncoded
    @POST("home/feedback/add")
    fun addFeedback(@Field("token") token: String,
                    @Field("content") content: String): Observable<BaseData>

    /**
     * jf_id and sub_user_id are Ints, written into the body as decimal text.
     */
    @FormUrlEncoded
    @POST("Home/jf/add")
    fun doneTask(@Field("token") token: String,
                 @Field("jf_id") jfId: Int,
                 @Field("sub_user_id") subUserId: Int): Observable<BaseData>

    /**
     * page is a String here, unlike the Int paging of the other list calls, so the caller formats
     * the number itself.
     */
    @FormUrlEncoded
    @POST("Home/UserCenter/getSignLog")
    fun signRecord(@Field("token") token: String,
                   @Field("p") page: String): Observable<BaseResp<MutableList<SignRecord>>>

    @FormUrlEncoded
    @POST("Home/UserCenter/getUserInfo")
    fun getUserInfo(@Field("token") token: String): Observable<BaseResp<LoginData>>

    @FormUrlEncoded
    @POST("Home/User/user_zhifubao")
    fun bindAliAccount(@Field("token") token: String,
                       @Field("truename") realname: String,
                       @Field("idcard") idCode: String): Observable<BaseData>

    /**
     * money is a String, so the amount is sent exactly as the caller formats it; "10.50" goes out
     * as 10.50 with no numeric conversion. type is sent under car_id and bankCode under bank_numb.
     */
    @FormUrlEncoded
    @POST("Home/UserCenter/user_deposit_post")
    fun commitWithdraw(@Field("token") token: String,
                       @Field("bank_numb") bankCode: String,
                       @Field("car_id") type: String,
                       @Field("deposit_money") money: String): Observable<BaseData>

    /**
     * This call uses a different path family and different keys (type, money) from commitWithdraw,
     * so it is a separate endpoint with its own body shape.
     */
    @FormUrlEncoded
    @POST("home/withdrawOnline/apply")
    fun commitWithdrawByThree(@Field("token") token: String,
                              @Field("type") type: String,
                              @Field("money") money: String): Observable<BaseData>

    @FormUrlEncoded
    @POST("Home/UserCenter/getuserAccountLog")
    fun getBillLog(@Field("token") token: String,
                   @Field("type") type: Int,
                   @Field("p") page: Int): Observable<BaseResp<MutableList<Bill>>>

    @FormUrlEncoded
    @POST("Home/UserCenter/getLogInfo")
    fun getBillLogDetail(@Field("token") token: String,
                         @Field("log_id") logId: String): Observable<BaseResp<BillDetail>>

    /**
     * The paging key is p, and the numeric type is sent with it. getWithdrawLogDetail takes the
     * same type alongside de_id.
     */
    @FormUrlEncoded
    @POST("Home/UserCenter/getdepositList")
    fun getWithdrawLog(@Field("token") token: String,
                       @Field("type") type: Int,
                       @Field("p") page: Int): Observable<BaseResp<MutableList<WithdrawLog>>>

    @FormUrlEncoded
    @POST("Home/UserCenter/getDepositInfo")
    fun getWithdrawLogDetail(@Field("token") token: String,
                             @Field("type") type: Int,
                             @Field("de_id") id: String): Observable<BaseResp<WithdrawLogDetail>>

    /**
     * bankName is sent under the literal key bnak_name, and the server matches the key exactly as
     * spelled. id goes out as car_id, the same key commitWithdraw uses for its type parameter.
     */
    @FormUrlEncoded
    @POST("Home/UserCenter/user_bankcard")
    fun addBankCard(@Field("token") token: String,
                    @Field("truename") realname: String,
                    @Field("bnak_name") bankName: String,
                    @Field("bank_numb") bankCode: String,
                    @Field("bank_address") bankAddress: String,
                    @Field("type") type: String,
                    @Field("car_id") id: String): Observable<BaseData>

    @FormUrlEncoded
    @POST("Home/UserCenter/getUserBankList")
    fun getBanks(@Field("token") token: String): Observable<BaseResp<MutableList<BankCard>>>

    @FormUrlEncoded
    @POST("Home/User/user_UP_nickname")
    fun changeNickname(@Field("token") token: String,
                       @Field("nickname") nickname: String): Observable<BaseData>

    @FormUrlEncoded
    @POST("Home/UserCenter/getMyInviteList")
    fun getMyInvitation(@Field("token") token: String,
                        @Field("p") page: Int): Observable<BaseResp<MutableList<MyInvitation>>>

    @FormUrlEncoded
    @POST("Home/UserCenter/myActivity")
    fun getMyAction(@Field("token") token: String,
                    @Field("p") page: Int): Observable<BaseResp<MutableList<MyAction>>>

    /**
     * The payload is a bare Int inside BaseResp, decoded by the registered converter rather than
     * through an entity class.
     */
    @FormUrlEncoded
    @POST("Home/WaveScan/judgeApply")
    fun getActionApplyStatus(@Field("token") token: String,
                             @Field("wave_scan_id") id: String): Observable<BaseResp<Int>>

    /**
     * The payload is a plain String inside BaseResp. Turning it into an image is left to the
     * caller.
     */
    @FormUrlEncoded
    @POST("Home/UserCenter/getCensusQrcode")
    fun getCheckQRCode(@Field("token") token: String,
                       @Field("gs_id") gsId: String): Observable<BaseResp<String>>

    @FormUrlEncoded
    @POST("Home/UserCenter/realName")
    fun uploadIdCard(@Field("token") token: String,
                     @Field("name") name: String,
                     @Field("idcard") idCode: String): Observable<BaseData>

    /**
     * isPrivate is an Int rather than a Boolean, so the caller chooses the exact numeric value
     * that is sent.
     */
    @FormUrlEncoded
    @POST("Home/UserCenter/diarySubmit")
    fun releaseDiary(@Field("diary_image") images: String,
                     @Field("content") content: String,
                     @Field("is_private") isPrivate: Int,
                     @Field("token") token: String): Observable<BaseData>

    /**
     * This call returns OtherLoginData, while otherLoginBind, which takes the same oauth and type
     * values, returns LoginData.
     */
    @FormUrlEncoded
    @POST("Home/User/otherLogin")
    fun otherLogin(@Field("type") type: String,
                   @Field("oauth") oauth: String,
                   @Field("mobile_code") code: String): Observable<BaseResp<OtherLoginData>>

    /**
     * Nine fields are always sent. area is sent as mobile_code, the key that login and
     * loginWithCode fill from parameters named code and mobileCode.
     */
    @FormUrlEncoded
    @POST("Home/User/bindMobile")
    fun otherLoginBind(@Field("mobile") mobile: String,
                       @Field("code") code: String,
                       @Field("password") password: String,
                       @Field("invite_code") inviteCode: String,
                       @Field("oauth") oauth: String,
                       @Field("nickname") nickname: String,
                       @Field("head_pic") headPic: String,
                       @Field("type") type: String,
                       @Field("mobile_code") area: String): Observable<BaseResp<LoginData>>

    @FormUrlEncoded
    @POST("Home/User/mobileLogin")
    fun loginWithCode(@Field("mobile") mobile: String,
                      @Field("code") code: String,
                      @Field("mobile_code") mobileCode: String): Observable<BaseResp<LoginData>>

    /**
     * Unlike otherLogin, this call includes the session token. The reply is a plain String inside
     * BaseResp.
     */
    @FormUrlEncoded
    @POST("Home/UserCenter/bindOtherAccount")
    fun bindOtherAccount(@Field("type") type: String,
                         @Field("oauth") oauth: String,
                         @Field("token") token: String): Observable<BaseResp<String>>

    @FormUrlEncoded
    @POST("Home/User/loginout")
    fun loginOut(@Field("token") token: String): Observable<BaseData>

    /**
     * No token is sent. userVersion and appType are sent as given, with appType under the key
     * type.
     */
    @FormUrlEncoded
    @POST("Home/Index/getAppVersion")
    fun getVersion(@Field("user_version") userVersion: String,
                   @Field("type") appType: String): Observable<BaseResp<VersionEntity>>

    /**
     * A GET with no parameters. The payload is a plain String.
     */
    @GET("Home/Index/getUserInfoDesc")
    fun getDiscountDesc(): Observable<BaseResp<String>>

    @FormUrlEncoded
    @POST("Home/UserCenter/getInviteRankList")
    fun getInviteRankList(@Field("token") token: String,
                          @Field("p") p: Int): Observable<BaseResp<MutableList<RankList>>>

    /**
     * Only the token is sent. The reply decodes as a mutable list of JifenTask.
     */
    @FormUrlEncoded
    @POST("Home/jf/today")
    fun getJfTask(@Field("token") token: String): Observable<BaseResp<MutableList<JifenTask>>>

    /**
     * status is a String sent next to the Int page under p.
     */
    @FormUrlEncoded
    @POST("Home/UserCenter/getShareGoodsList")
    fun getShareGoodsList(@Field("token") token: String,
                          @Field("status") status: String,
                          @Field("p") page: Int): Observable<BaseResp<MutableList<ShareGoods>>>

    @FormUrlEncoded
    @POST("Home/UserCenter/shareTask")
    fun shareTask(@Field("token") token: String): Observable<BaseData>

    /**
     * The image values are sent as text fields, because a form-encoded body carries no file parts.
     */
    @FormUrlEncoded
    @POST("Home/Seller/sellerSubmitHandle")
    fun applyForBusiness(@Field("token") token: String,
                         @Field("desc") desc: String,
                         @Field("seller_name") sellerName: String,
                         @Field("zizhi_image") zizhiImage: String,
                         @Field("logo") logo: String): Observable<BaseData>

    @FormUrlEncoded
    @POST("Home/Seller/checkSeller")
    fun applyForBusinessStatus(@Field("token") token: String): Observable<BaseResp<BusinessStatus>>

    @FormUrlEncoded
    @POST("Home/UserCenter/getUserMessage")
    fun getMessages(@Field("token") token: String,
                    @Field("p") p: Int): Observable<BaseResp<MutableList<Message>>>

    @FormUrlEncoded
    @POST("Home/UserCenter/applyDistribution")
    fun applyForDistribution(@Field("token") token: String): Observable<BaseData>

    @FormUrlEncoded
    @POST("Home/UserCenter/getFocusUserDairy")
    fun getAttentionUserDiary(@Field("token") token: String, @Field("focus_user_id") focusUserId: String,
                              @Field("p") p: Int): Observable<BaseResp<MutableList<AttentionUserDiary>>>

    /**
     * The session token goes out as a form field, and a separate QiNiuToken comes back as the
     * payload.
     */
    @FormUrlEncoded
    @POST("Home/UserCenter/getQiniuToken")
    fun getQiNiuToken(@Field("token") token: String): Observable<BaseResp<QiNiuToken>>

    @FormUrlEncoded
    @POST("Home/UserCenter/getShareInfo")
    fun getShareInfo(@Field("token") token: String): Observable<BaseResp<ShareInfo>>

    /**
     * A different path and body from addFeedback: this call sends title and content, while
     * addFeedback sends content only.
     */
    @FormUrlEncoded
    @POST("Home/UserCenter/submitFeedback")
    fun commitFeedback(@Field("token") token: String, @Field("title") title: String,
                       @Field("content") content: String): Observable<BaseData>

    /**
     * Sends an image URL string under head_pic_url, not file bytes, because the form-encoded body
     * carries text only.
     */
    @FormUrlEncoded
    @POST("Home/UserCenter/updateHeadpic")
    fun updateHeadPic(@Field("token") token: String, @Field("head_pic_url") imageUrl: String): Observable<BaseData>

    /**
     * coinGetRecord and coinUsedRecord decode into the same CoinRecord type from different paths,
     * so only the endpoint called tells the two lists apart.
     */
    @FormUrlEncoded
    @POST("Home/User/user_acclog_list")
    fun coinGetRecord(@Field("token") token: String,
                      @Field("p") page: Int): Observable<BaseResp<MutableList<CoinRecord>>>

    @FormUrlEncoded
    @POST("Home/User/user_expendlog_list")
    fun coinUsedRecord(@Field("token") token: String,
                       @Field("p") page: Int): Observable<BaseResp<MutableList<CoinRecord>>>

}
