/*
 * Wraps each doctor-related endpoint of DoctorApi in a one-line method that returns the API's
 * Observable unchanged, so callers get BaseResp or BaseData streams and handle subscription,
 * threading and errors themselves. Every method asks RetrofitFactory.getInstance() for a new
 * DoctorApi proxy, and the class keeps no fields, so calls share no state and need no order. Most
 * methods take the user token as an explicit argument; only the second getDoctors overload reads
 * LoginUtils.authId itself.
 */
package com.jalvafen.data.repository

import com.prinoza.baselibrary.data.net.RetrofitFactory
import com.prinoza.baselibrary.data.protocol.BaseResp
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.utils.LoginUtils
import com.jalvafen.data.api.DoctorApi
import com.jalvafen.data.entity.DoctorCateResult
import com.jalvafen.data.entity.DoctorDetail
import com.jalvafen.data.entity.DoctorEvaluate
import com.jalvafen.data.entity.DoctorOrderConfirm
import com.jalvafen.data.entity.DoctorOrderType
import com.jalvafen.data.entity.DoctorResult
import com.jalvafen.data.entity.DoctorTimetable
import com.jalvafen.data.entity.HospitalArea
import io.reactivex.Observable
import javax.inject.Inject

class DoctorRepository  @Inject constructor(){
    /**
     * The two getDoctors overloads differ only in the type of the last parameter. So getDoctors(a,
     * b, c, t, 1) resolves here and sends the fourth string as token, while getDoctors(a, b, c, k,
     * "1") resolves to the next overload and sends it as keywords.
     */
    fun getDoctors(hospital_area_id:String,cate_id:String,sort:String, token:String, p:Int): Observable<BaseResp<DoctorResult>> = RetrofitFactory.getInstance().create(DoctorApi::class.java).getDoctors(hospital_area_id, cate_id,sort, token, p)
    /**
     * Appends LoginUtils.authId, read at the moment this method runs, as an extra last argument to
     * the API call.
     */
    fun getDoctors(hospital_area_id: String, cate_id: String,sort:String, keywords: String, p: String): Observable<BaseResp<DoctorResult>> =RetrofitFactory.getInstance().create(DoctorApi::class.java).getDoctors(hospital_area_id,cate_id,sort,keywords, p, LoginUtils.authId)

    fun getDoctorDetail(doctor_id:String,token:String): Observable<BaseResp<DoctorDetail>> = RetrofitFactory.getInstance().create(DoctorApi::class.java).getDoctorDetail(doctor_id, token)

    fun getDoctorTimetable(doctor_id:String): Observable<BaseResp<List<DoctorTimetable>>> = RetrofitFactory.getInstance().create(DoctorApi::class.java).getDoctorTimetable(doctor_id)

    /**
     * Unlike the other methods here, returns BaseData rather than a BaseResp wrapper.
     */
    fun followDoctor(doctor_id:String,token:String) : Observable<BaseData>  = RetrofitFactory.getInstance().create(DoctorApi::class.java).followDoctor(doctor_id, token)

    fun getDoctorCate() : Observable<BaseResp<List<DoctorCateResult>>>  = RetrofitFactory.getInstance().create(DoctorApi::class.java).getDoctorCate()

    fun getDoctorOrderType() : Observable<BaseResp<List<DoctorOrderType>>>  = RetrofitFactory.getInstance().create(DoctorApi::class.java).getDoctorOrderType()

    fun getDoctorOrderConfirm(doctor_id:String,work_plan_id:String,see_doctor_time:String,token:String) : Observable<BaseResp<DoctorOrderConfirm>>  = RetrofitFactory.getInstance().create(DoctorApi::class.java).getDoctorOrderConfirm(doctor_id, work_plan_id, see_doctor_time, token)
    fun getHospitalArea() : Observable<BaseResp<List<HospitalArea>>>  = RetrofitFactory.getInstance().create(DoctorApi::class.java).getHospitalArea()

    fun submitDoctorOrder(work_plan_id: String, name: String, mobile: String, token: String, see_doctor_time: String, see_time_stamp: String) : Observable<BaseResp<String>>  = RetrofitFactory.getInstance().create(DoctorApi::class.java).submitDoctorOrder(work_plan_id, name, mobile, token, see_doctor_time, see_time_stamp)

    fun getDoctorEvaluate(doctor_id: String, token: String, p: Int) : Observable<BaseResp<List<DoctorEvaluate>>>  = RetrofitFactory.getInstance().create(DoctorApi::class.java).getDoctorEvaluate(doctor_id, token, p)
}
