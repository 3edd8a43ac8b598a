/*
 * Declares the vaccine part of the server API as a Retrofit interface in which every call sends a
 * form-encoded POST and returns an RxJava Observable. The calls cover browsing categories, paged
 * lists and vaccine details, and subscribing to or unsubscribing from a vaccine. They also cover
 * paying by balance, WeChat or Alipay, and then listing, refunding, verifying, scheduling and
 * reviewing the resulting orders. Most calls carry the login token as a form field; getVaccineList
 * and getVaccineDetailGuest send none. Calls that return data wrap it in BaseResp, while calls
 * that only report an outcome return BaseData.
 */
package com.jalvafen.data.api

import com.prinoza.baselibrary.data.protocol.BaseResp
import com.prinoza.baselibrary.rx.BaseData
import com.jalvafen.data.entity.VaccineBean
import com.jalvafen.data.entity.VaccineEvaluate
import com.jalvafen.data.entity.VaccineOrderBean
import com.jalvafen.data.entity.VaccineType
import com.jalvafen.data.entity.WxPayConfig
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface VaccineApi {

    //获取疫苗分类
    @FormUrlEncoded
    @POST("home/vaccineTypes/all")
    fun getVaccineType(@Field("token") token: String): Observable<BaseResp<MutableList<VaccineType>>>

    //获取疫苗列表
    @FormUrlEncoded
    @POST("home/vaccine_guest/index")
    fun getVaccineList(@Field("type_id") typeId: Int, @Field("page") page: Int, @Field("page_size") page_size: Int): Observable<BaseResp<MutableList<VaccineBean>>>

    //获取疫苗详情
    @FormUrlEncoded
    @POST("home/vaccine/byId")
    fun getVaccineDetail(@Field("token") token: String, @Field("vid") id: Int): Observable<BaseResp<VaccineBean>>


    //获取疫苗详情guest
    @FormUrlEncoded
    @POST("home/vaccine_guest/byId")
    fun getVaccineDetailGuest(@Field("vid") id: Int): Observable<BaseResp<VaccineBean>>


    //获取预约的疫苗列表
    @FormUrlEncoded
    @POST("home/vaccineSubscribe/index")
    fun getVaccineSubscribeList(@Field("token") token: String): Observable<BaseResp<MutableList<VaccineBean>>>


    //预约疫苗
    @FormUrlEncoded
    @POST("home/vaccineSubscribe/add")
    fun addVaccineSubscribe(@Field("token") token: String, @Field("vid") vid: Int): Observable<BaseData>


    //取消预约疫苗
    @FormUrlEncoded
    @POST("home/vaccineSubscribe/delete")
    fun removeVaccineSubscribe(@Field("token") token: String, @Field("vid") vid: Int): Observable<BaseData>

    //余额支付
    @FormUrlEncoded
    @POST("home/vaccine_order_pay/account")
    fun balancePay(@Field("token") token: String, @Field("vid") vid: Int, @Field("num") num: Int, @Field("pay_password") post_pay_password: String, @Field("from") from: Int, @Field("appointment_at") appointment_at: String): Observable<BaseResp<VaccineOrderBean>>

    //获取微信支付
    @FormUrlEncoded
    @POST("home/vaccine_order_pay/wx")
    fun getWxPayConfig(@Field("token") token: String, @Field("vid") vid: Int, @Field("num") num: Int, @Field("from") from: Int, @Field("appointment_at") appointment_at: String): Observable<BaseResp<WxPayConfig>>

    //获取支付宝支付
    @FormUrlEncoded
    @POST("home/vaccine_order_pay/ali")
    fun getAliPayConfig(@Field("token") token: String, @Field("vid") vid: Int, @Field("num") num: Int, @Field("from") from: Int, @Field("appointment_at") appointment_at: String): Observable<BaseResp<String>>

    //获取用户的疫苗 订单列表
    @FormUrlEncoded
    @POST("home/vaccine_order/index")
    fun getVaccineOrderList(@Field("token") token: String, @Field("state") state: Int, @Field("page") page: Int, @Field("page_size") page_size: Int): Observable<BaseResp<MutableList<VaccineOrderBean>>>

    //获取用户 疫苗 订单详情
    @FormUrlEncoded
    @POST("home/vaccine_order/byId")
    fun getVaccineOrderDetail(@Field("token") token: String, @Field("order_id") id: Int): Observable<BaseResp<VaccineOrderBean>>

    //退款申请
    @FormUrlEncoded
    @POST("home/vaccine_order_withdraw/add")
    fun refundOrder(@Field("token") token: String, @Field("order_id") order_id: Int, @Field("reason") reason: String): Observable<BaseData>


    //订单核销码
    @FormUrlEncoded
    @POST("home/vaccine_injection/add")
    fun checkOrder(@Field("token") token: String, @Field("order_id") order_id: Int, @Field("batch_number") content: String): Observable<BaseData>
    //评价疫苗订单
    @FormUrlEncoded
    @POST("home/vaccine_comment/add")
    fun evaluateVaccine(@Field("token") token: String, @Field("order_id") order_id: Int, @Field("content") content: String, @Field("service_score") service_score: Float, @Field("goods_score") goods_score: Float): Observable<BaseData>

    //评价列表
    @FormUrlEncoded
    @POST("home/vaccine_comment/index")
    fun getVaccineEvaluate(@Field("token") token: String,  @Field("vid") vid: Int, @Field("page") page: Int, @Field("page_size") page_size: Int): Observable<BaseResp<MutableList<VaccineEvaluate>>>


    //预约时间
    @FormUrlEncoded
    @POST("home/vaccine_order/appointment")
    fun appointVaccineOrder(@Field("token") token: String, @Field("order_id") order_id: Int, @Field("appointment_at") appointment_at: String): Observable<BaseResp<VaccineOrderBean>>
}
