/*
 * Loads doctor categories, hospital areas and order types, and a doctor list filtered by chosen
 * values. Each method checks the network, runs one DoctorServiceImpl call through excute bound to
 * lifecycleProvider, and sends the result to its own view callback. The methods share no state, so
 * the three list loads can run in any order; getDoctors takes the chosen values from its caller as
 * plain strings.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.DoctorCateResult
import com.jalvafen.data.entity.DoctorOrderType
import com.jalvafen.data.entity.DoctorResult
import com.jalvafen.data.entity.HospitalArea
import com.jalvafen.presenter.view.DoctorView
import com.jalvafen.service.impl.DoctorServiceImpl

import javax.inject.Inject

class DoctorPresenter @Inject constructor():BasePresenter<DoctorView>(){

    @Inject lateinit var doctorServiceImpl: DoctorServiceImpl

    fun getDoctorCate(){
        if (!checkNetWork()) return
        mView.showLoading()
        // The category list goes to onCateResult unchanged; an empty list is forwarded the same
        // way.
        excute(doctorServiceImpl.getDoctorCate(),object :BaseSubscriber<List<DoctorCateResult>>(mView){
            override fun onNext(t: List<DoctorCateResult>) {
                super.onNext(t)
                mView.onCateResult(t)
            }
        },lifecycleProvider)
    }

    fun getHospitalArea(){
        if (!checkNetWork()) return
        mView.showLoading()
        excute(doctorServiceImpl.getHospitalArea(),object :BaseSubscriber<List<HospitalArea>>(mView){
            override fun onNext(t: List<HospitalArea>) {
                super.onNext(t)
                mView.onHospitalResult(t)
            }
        },lifecycleProvider)
    }

    fun getDoctorOrderType(){
        if (!checkNetWork()) return
        mView.showLoading()
        excute(doctorServiceImpl.getDoctorOrderType(),object :BaseSubscriber<List<DoctorOrderType>>(mView){
            override fun onNext(t: List<DoctorOrderType>) {
                super.onNext(t)
                mView.onOrderTypeResult(t)
            }
        },lifecycleProvider)
    }

    /**
     * All filter arguments and p go to the service as given; unlike the other three methods, this
     * one shows no loading indicator before the request.
     */
    fun getDoctors(hospital_area_id:String,cate_id:String,sort:String,token:String,p:Int){
        if (!checkNetWork()) return
        excute(doctorServiceImpl.getDoctors(hospital_area_id,cate_id,sort,token,p),object :BaseSubscriber<DoctorResult>(mView){
            override fun onNext(t: DoctorResult) {
                super.onNext(t)
                mView.onResult(t)
            }
        },lifecycleProvider)
    }

}
