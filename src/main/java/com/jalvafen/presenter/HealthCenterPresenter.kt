/*
 * Fetches health categories, the entries of one category, and hospital areas, and hands each
 * result to a HealthView. Each method follows the same path: it returns silently when checkNetWork
 * fails, otherwise calls showLoading on mView, runs one service call through excute with a
 * BaseSubscriber built on mView and lifecycleProvider, and passes the emitted value to one view
 * callback. Both services are lateinit fields, so injection must finish before any method runs.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.HealthInfo
import com.jalvafen.data.entity.HealthType
import com.jalvafen.data.entity.HospitalArea
import com.jalvafen.presenter.view.HealthView
import com.jalvafen.service.impl.DoctorServiceImpl
import com.jalvafen.service.impl.IndexServiceImpl
import javax.inject.Inject

class HealthCenterPresenter @Inject constructor() : BasePresenter<HealthView>() {

    /**
     * Reading this field before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var doctorServiceImpl: DoctorServiceImpl

    @Inject
    lateinit var indexServiceImpl: IndexServiceImpl

    fun getHealthList(){
        // The network check comes first, so showLoading is never shown for a request that is never
        // sent.
        if(!checkNetWork()) return
        mView.showLoading()
        indexServiceImpl.getHealthList().excute(object : BaseSubscriber<List<HealthType>>(mView) {
            override fun onNext(t: List<HealthType>) {
                super.onNext(t)
                mView.onHealthTypeResult(t)
            }
        },lifecycleProvider)
    }

    fun getHealthInfo(goods_cate_id:String,p:String){
        if(!checkNetWork()) return
        mView.showLoading()
        indexServiceImpl.getHealthInfo(goods_cate_id,p).excute(object : BaseSubscriber<HealthInfo>(mView) {
            override fun onNext(t: HealthInfo) {
                super.onNext(t)
                mView.onHealthInfoResult(t)
            }
        },lifecycleProvider)
    }

    fun getHospitalArea(){
        if(!checkNetWork()) return
        mView.showLoading()
        doctorServiceImpl.getHospitalArea().excute(object : BaseSubscriber<List<HospitalArea>>(mView) {
            override fun onNext(t: List<HospitalArea>) {
                super.onNext(t)
                mView.onHospitalResult(t)
            }
        },lifecycleProvider)
    }
}
