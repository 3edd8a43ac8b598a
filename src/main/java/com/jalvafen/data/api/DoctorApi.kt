/*
 * Declares a Retrofit service for doctor lookup and booking. Three parameterless GETs load doctor
 * categories, hospital provinces and order types, and a GET with a doctor_id query loads a
 * doctor's work schedule. Form-encoded POSTs handle listing, searching, details, following,
 * booking confirmation, order submission and evaluations. The GET calls send no token, while every
 * POST includes one. Data calls return Observable<BaseResp<T>>; followDoctor alone returns
 * BaseData, and submitDoctorOrder's payload is a plain String.
 */
package com.jalvafen.data.api

import com.prinoza.baselibrary.data.protocol.BaseResp
import com.prinoza.baselibrary.rx.BaseData
import com.jalvafen.data.entity.DoctorCateResult
import com.jalvafen.data.entity.DoctorDetail
import com.jalvafen.data.entity.DoctorEvaluate
import com.jalvafen.data.entity.DoctorOrderConfirm
import com.jalvafen.data.entity.DoctorOrderType
import com.jalvafen.data.entity.DoctorResult
import com.jalvafen.data.entity.DoctorTimetable
import com.jalvafen.data.entity.HospitalArea

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface DoctorApi {
    /**
     * 医生分类列表
     */
    @GET("Home/Doctor/getDoctorCate")
    fun getDoctorCate(): Observable<BaseResp<List<DoctorCateResult>>>

    /**
     * 获取医院覆盖区域
     */
    @GET("Home/Hospital/getProvince")
    fun getHospitalArea(): Observable<BaseResp<List<HospitalArea>>>

    /**
     * 医生列表
     */
    @FormUrlEncoded
    @POST("Home/Doctor/getDoctorList")
    fun getDoctors(@Field("hospital_area_id") hospital_area_id: String,
                   @Field("cate_id") cate_id : String,
                   @Field("sort") sort : String,
                   @Field("token") token : String,
                   @Field("p") p : Int): Observable<BaseResp<DoctorResult>>

    /**
     * 医生搜索
     */
    @FormUrlEncoded
    @POST("Home/Doctor/getDoctorList")
    fun getDoctors(@Field("hospital_area_id") hospital_area_id: String,
                   @Field("cate_id") cate_id : String,
                   @Field("sort") sort : String,
                   @Field("keywords") keywords : String,
                   @Field("p") p : String,
                   @Field("token") token : String): Observable<BaseResp<DoctorResult>>

    /**
     * 医生详情
     */
    @FormUrlEncoded
    @POST("Home/Doctor/getDoctorInfo")
    fun getDoctorDetail(@Field("doctor_id") doctor_id: String,
                        @Field("token") token : String): Observable<BaseResp<DoctorDetail>>

    /*
 * 关注医生
 */
    @FormUrlEncoded
    @POST("Home/Doctor/focusDoctorHandle")
    fun followDoctor(
        @Field("doctor_id") doctor_id: String,
        @Field("token") token : String): Observable<BaseData>

    /**
     * 获取医生排期信息
     */
    @GET("Home/Doctor/getDoctorWork")
    fun getDoctorTimetable(@Query("doctor_id") doctor_id: String): Observable<BaseResp<List<DoctorTimetable>>>

    /**
     * 医生预订 - 确认预约
     */
    @FormUrlEncoded
    @POST("Home/Doctor/confirmHospitalOrder")
    fun getDoctorOrderConfirm(@Field("doctor_id") doctor_id: String,
                 @Field("work_plan_id") work_plan_id: String,
                 @Field("see_doctor_time") see_doctor_time: String,
                 @Field("token") token: String): Observable<BaseResp<DoctorOrderConfirm>>

    /**
     * 获取订单类型列表
     */
    @GET("Home/Doctor/getDoctorOrderType")
    fun getDoctorOrderType(): Observable<BaseResp<List<DoctorOrderType>>>

    /**
     * 医生-提交订单
     */
    @FormUrlEncoded
    @POST("Home/Doctor/submitDoctorOrder")
    fun submitDoctorOrder(@Field("work_plan_id") work_plan_id: String,
                          @Field("name") name: String,
                          @Field("mobile") mobile: String,
                          @Field("token") token: String,
                          @Field("see_doctor_time") see_doctor_time: String,
                          @Field("see_time_stamp") see_time_stamp: String): Observable<BaseResp<String>>


    /**
     * 获取医生评论
     */
    @FormUrlEncoded
    @POST("Home/Doctor/getDoctorEvaluation")
    fun getDoctorEvaluate(@Field("doctor_id") doctor_id: String,
                          @Field("token") token: String,
                          @Field("p") p: Int): Observable<BaseResp<List<DoctorEvaluate>>>

}
