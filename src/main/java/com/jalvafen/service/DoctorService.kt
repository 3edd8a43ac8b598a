/*
 * Declares the doctor booking calls: hospital areas and categories, doctor search, detail, follow,
 * evaluations, timetable, order types, and order confirm and submit, each returning an RxJava
 * Observable. Some calls carry the token explicitly, while getHospitalArea, getDoctorCate,
 * getDoctorTimetable, getDoctorOrderType and the first getDoctors overload take none.
 */
package com.jalvafen.service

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

interface DoctorService {

    /**
     * 医生搜索首页
     */
    fun getHospitalArea():Observable<List<HospitalArea>>
    fun getDoctorCate():Observable<List<DoctorCateResult>>
    /**
     * Both getDoctors overloads take four Strings first and differ only in p: a String p selects
     * this one, where the fourth argument is keywords, while an Int p selects the next, where the
     * fourth is token, so the type of the page decides how that argument is read.
     */
    fun getDoctors(hospital_area_id:String,cate_id:String,sort:String,
                   keywords:String,p:String): Observable<DoctorResult>
    fun getDoctors(hospital_area_id:String,cate_id:String,sort:String,
                   token:String,p:Int): Observable<DoctorResult>
    fun getDoctorDetail(doctor_id:String,token:String):Observable<DoctorDetail>
    fun followDoctor(doctor_id:String,token:String):Observable<BaseData>
    fun getDoctorEvaluate(doctor_id:String,token:String,p:Int):Observable<List<DoctorEvaluate>>
    fun getDoctorTimetable(doctor_id:String):Observable<List<DoctorTimetable>>
    fun getDoctorOrderType():Observable<List<DoctorOrderType>>
    /**
     * Confirm takes doctor_id, work_plan_id and see_doctor_time; submitDoctorOrder repeats
     * work_plan_id and see_doctor_time but not doctor_id, adds name, mobile and see_time_stamp,
     * and emits a plain String.
     */
    fun getDoctorOrderConfirm(doctor_id:String,work_plan_id:String,see_doctor_time:String,
                              token:String):Observable<DoctorOrderConfirm>
    fun submitDoctorOrder(work_plan_id: String,
                            name: String,
                            mobile: String,
                            token: String,
                            see_doctor_time: String,
                            see_time_stamp: String
    ):Observable<String>
}
