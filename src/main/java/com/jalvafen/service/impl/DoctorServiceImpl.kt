/*
 * Implements DoctorService by passing each call's arguments unchanged and in order to the injected
 * DoctorRepository, then running the returned stream through the base library's convert or
 * convertT extension. The doctor lists, categories, details, timetables, evaluations and booking
 * calls all share that one repository field, so it must be injected before any method runs. No
 * other state is kept.
 */
package com.jalvafen.service.impl

import com.prinoza.baselibrary.ext.convert
import com.prinoza.baselibrary.ext.convertT
import com.prinoza.baselibrary.rx.BaseData
import com.jalvafen.data.entity.DoctorCateResult
import com.jalvafen.data.entity.DoctorDetail
import com.jalvafen.data.entity.DoctorEvaluate
import com.jalvafen.data.entity.DoctorOrderConfirm
import com.jalvafen.data.entity.DoctorOrderType
import com.jalvafen.data.entity.DoctorResult
import com.jalvafen.data.entity.DoctorTimetable
import com.jalvafen.data.entity.HospitalArea
import com.jalvafen.data.repository.DoctorRepository
import com.jalvafen.service.DoctorService
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The constructor takes nothing and the repository is set afterwards through the field, so an
 * instance built with plain DoctorServiceImpl() and never injected throws
 * UninitializedPropertyAccessException on its first call.
 */
class DoctorServiceImpl @Inject constructor() :DoctorService{
    @Inject
    lateinit var repository: DoctorRepository
    /**
     * Kotlin picks this overload when the fifth argument is an Int, as in getDoctors(a, b, c, t,
     * 1), and picks the one below for getDoctors(a, b, c, t, "1"). The fourth string goes on as
     * token here but as keywords there, and this return type is left to whatever convert yields.
     */
    override fun getDoctors(
            hospital_area_id: String,
            cate_id: String,
            sort: String,
            token: String,
            p: Int
    ) = repository.getDoctors(hospital_area_id,cate_id,sort,token,p).convert()

    override fun getDoctors(hospital_area_id: String, cate_id: String, sort: String, keywords: String, p: String): Observable<DoctorResult> {
        return repository.getDoctors(hospital_area_id,cate_id,sort,keywords,p).convert()

    }

    override fun getDoctorCate(): Observable<List<DoctorCateResult>> {
        return repository.getDoctorCate().convert()
    }

    override fun getDoctorOrderType(): Observable<List<DoctorOrderType>> {
        return repository.getDoctorOrderType().convert()
    }

    override fun getDoctorDetail(doctor_id: String, token: String): Observable<DoctorDetail> {
        return repository.getDoctorDetail(doctor_id,token).convert()
    }

    override fun getDoctorTimetable(doctor_id: String): Observable<List<DoctorTimetable>> {
        return repository.getDoctorTimetable(doctor_id).convert()
    }

    /**
     * This is the only call in the file routed through convertT, so subscribers get a BaseData
     * instead of an entity type.
     */
    override fun followDoctor(doctor_id: String, token: String): Observable<BaseData> {
        return repository.followDoctor(doctor_id,token).convertT()
    }


    override fun getDoctorOrderConfirm(doctor_id: String, work_plan_id: String, see_doctor_time: String, token: String): Observable<DoctorOrderConfirm> {
        return repository.getDoctorOrderConfirm(doctor_id, work_plan_id, see_doctor_time, token).convert()
    }

    override fun getHospitalArea(): Observable<List<HospitalArea>> {
        return repository.getHospitalArea().convert()
    }

    /**
     * All six arguments are Strings passed in this exact order, so a swapped pair, such as
     * see_doctor_time with see_time_stamp, still compiles and nothing here compares the two times.
     */
    override fun submitDoctorOrder(work_plan_id: String, name: String, mobile: String, token: String, see_doctor_time: String, see_time_stamp: String): Observable<String> {
       return repository.submitDoctorOrder(work_plan_id, name, mobile, token, see_doctor_time, see_time_stamp).convert()
    }

    override fun getDoctorEvaluate(doctor_id: String, token: String, p: Int): Observable<List<DoctorEvaluate>> {
        return repository.getDoctorEvaluate(doctor_id, token, p).convert()
    }

}
