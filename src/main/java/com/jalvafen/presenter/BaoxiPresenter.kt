/*
 * Backs a view that works with Baoxi items and hospital areas. Each public method follows one
 * pattern: return if checkNetWork() fails, usually show loading, call one service, subscribe via
 * excute with lifecycleProvider, and forward the emitted value to the view callback for that call.
 * The three injected services are split by area. happyServiceImpl handles the Baoxi list, detail,
 * dianzan and share calls, doctorServiceImpl handles hospital areas, and userServiceImpl handles
 * the share task. The methods keep no state of their own, so they can be called in any order.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.BaoXi
import com.jalvafen.data.entity.BaoxiDetail
import com.jalvafen.data.entity.HospitalArea
import com.jalvafen.presenter.view.BaoxiView
import com.jalvafen.service.impl.DoctorServiceImpl
import com.jalvafen.service.impl.HappyServiceImpl
import com.jalvafen.service.impl.UserServiceImpl

import javax.inject.Inject

class BaoxiPresenter @Inject constructor():BasePresenter<BaoxiView>(){
    @Inject
    lateinit var happyServiceImpl: HappyServiceImpl
    @Inject
    lateinit var doctorServiceImpl: DoctorServiceImpl

    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    /**
     * Unlike the other methods, this one shows no loading indicator and forwards nothing to the
     * view. The result only reaches BaseSubscriber's own onNext.
     */
    fun shareTask(){
        if(!checkNetWork()){
            return
        }
        userServiceImpl.shareTask().excute(object :BaseSubscriber<BaseData>(mView){
            override fun onNext(t: BaseData) {
                super.onNext(t)
            }

        },lifecycleProvider)
    }

    /**
     * All four arguments are strings, page included, and they pass unchanged to getBaoxiList. The
     * list result goes to onBaoxiListResult.
     */
    fun getScoreGoods(page:String,hospital_area_id:String,order_type:String,keywords:String){
        if(!checkNetWork()){
            return
        }
        mView.showLoading()
        happyServiceImpl.getBaoxiList(page, hospital_area_id, order_type, keywords).excute(object :BaseSubscriber<List<BaoXi>>(mView){
            override fun onNext(t: List<BaoXi>) {
                super.onNext(t)
                mView.onBaoxiListResult(t)
            }

        },lifecycleProvider)
    }

    fun getBaoxiDetail(bx_id:String){
        if(!checkNetWork()){
            return
        }
        mView.showLoading()
        happyServiceImpl.getBaoxiDetail(bx_id).excute(object :BaseSubscriber<BaoxiDetail>(mView){
            override fun onNext(t: BaoxiDetail) {
                super.onNext(t)
                mView.onBaoxiDetailResult(t)
            }

        },lifecycleProvider)
    }

    fun baoxiDianzan(bx_id:String){
        if(!checkNetWork()){
            return
        }
        mView.showLoading()
        happyServiceImpl.baoxiDianzan(bx_id).excute(object :BaseSubscriber<String>(mView){
            override fun onNext(t: String) {
                super.onNext(t)
                mView.onBaoxiDianzan(t)
            }

        },lifecycleProvider)
    }

    /**
     * id and type pass straight to addBaoxiShare, and the response string goes to onBaoxiAddShare.
     */
    fun addBaoxiShare(id:String,type:String){
        if(!checkNetWork()){
            return
        }
        mView.showLoading()
        happyServiceImpl.addBaoxiShare(id,type).excute(object :BaseSubscriber<String>(mView){
            override fun onNext(t: String) {
                super.onNext(t)
                mView.onBaoxiAddShare(t)
            }

        },lifecycleProvider)
    }


    fun getHospitalArea(){
        if(!checkNetWork()){
            return
        }
        mView.showLoading()
        doctorServiceImpl.getHospitalArea().excute(object :BaseSubscriber<List<HospitalArea>>(mView){
            override fun onNext(t: List<HospitalArea>) {
                super.onNext(t)
                mView.onHospitalResult(t)
            }

        },lifecycleProvider)
    }
}
