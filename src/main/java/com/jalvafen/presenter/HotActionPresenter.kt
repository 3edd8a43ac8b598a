/*
 * Drives a HotActionView through listing, detail, applying, following and sharing of hot actions,
 * plus loading hospital areas. Every method has the same shape: it returns without a request when
 * checkNetWork fails, otherwise calls showLoading, subscribes to one service observable through
 * excute with a BaseSubscriber bound to mView and lifecycleProvider, and forwards the emitted
 * value to one callback. applyHotAction, guanzhuHotAction and addShare each take an ac_id and pass
 * the server's String reply to the view unchanged. Both services are lateinit and must be injected
 * before any call.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.HospitalArea
import com.jalvafen.data.entity.HotAction
import com.jalvafen.data.entity.HotActionDetail
import com.jalvafen.presenter.view.HotActionView
import com.jalvafen.service.impl.DoctorServiceImpl
import com.jalvafen.service.impl.InformationServiceImpl
import javax.inject.Inject

class HotActionPresenter @Inject constructor() : BasePresenter<HotActionView>(){
    /**
     * Only getHospitalArea uses this service; every other method goes through
     * informationServiceImpl.
     */
    @Inject
    lateinit var doctorServiceImpl: DoctorServiceImpl

    @Inject
    lateinit var informationServiceImpl: InformationServiceImpl

    fun getHotAction(p:String){
        if(!checkNetWork()) return
        mView.showLoading()
        // The presenter passes p to getHotActionList as given, with no check or conversion.
        informationServiceImpl.getHotActionList(p).excute(object : BaseSubscriber<List<HotAction>>(mView) {
            override fun onNext(t: List<HotAction>) {
                super.onNext(t)
                mView.onResult(t)
            }
        },lifecycleProvider)
    }

    fun getHotActionDetail(ac_id:String){
        if(!checkNetWork()) return
        mView.showLoading()
        // The detail comes from getHotAction, while the list comes from getHotActionList.
        informationServiceImpl.getHotAction(ac_id).excute(object : BaseSubscriber<HotActionDetail>(mView) {
            override fun onNext(t: HotActionDetail) {
                super.onNext(t)
                mView.onActionDetail(t)
            }
        },lifecycleProvider)
    }

    fun applyHotAction(ac_id:String){
        if(!checkNetWork()) return
        mView.showLoading()
        informationServiceImpl.applyHotAction(ac_id).excute(object : BaseSubscriber<String>(mView) {
            override fun onNext(t: String) {
                // super.onNext runs before the view callback, so BaseSubscriber handles the value
                // first.
                super.onNext(t)
                mView.onBaomin(t)
            }
        },lifecycleProvider)
    }

    fun guanzhuHotAction(ac_id:String){
        if(!checkNetWork()) return
        mView.showLoading()
        informationServiceImpl.guanZhuHotAction(ac_id).excute(object : BaseSubscriber<String>(mView) {
            override fun onNext(t: String) {
                super.onNext(t)
                mView.onGuanzhu(t)
            }
        },lifecycleProvider)
    }

    fun addShare(ac_id:String){
        if(!checkNetWork()) return
        mView.showLoading()
        informationServiceImpl.addShare(ac_id).excute(object : BaseSubscriber<String>(mView) {
            override fun onNext(t: String) {
                super.onNext(t)
                mView.onAddShare(t)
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
