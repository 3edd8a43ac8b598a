/*
 * Connects a LuckDrawIndexView to three injected services, LuckDrawServiceImpl, DoctorServiceImpl
 * and UserServiceImpl. Every method follows one pattern. It returns early when checkNetWork()
 * fails, calls mView.showLoading() in most cases, then passes the service's stream to excute with
 * a BaseSubscriber bound to mView and lifecycleProvider. Each onNext sends its payload to one
 * matching view callback.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.HospitalArea
import com.jalvafen.data.entity.Shock
import com.jalvafen.data.entity.ShockInfo
import com.jalvafen.data.entity.SignRecord
import com.jalvafen.presenter.view.LuckDrawIndexView
import com.jalvafen.service.impl.DoctorServiceImpl
import com.jalvafen.service.impl.LuckDrawServiceImpl
import com.jalvafen.service.impl.UserServiceImpl

import javax.inject.Inject

class ShockIndexPresenter @Inject constructor() :
        BasePresenter<LuckDrawIndexView>() {
    /**
     * This field is injected. Reading it before the injector fills it throws
     * UninitializedPropertyAccessException, so no method here may run before injection.
     */
    @Inject
    lateinit var luckDrawServiceImpl: LuckDrawServiceImpl

    @Inject
    lateinit var doctorServiceImpl: DoctorServiceImpl

    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    fun getGiftActionList(p: String) {
        // When checkNetWork() is false the method returns before touching mView, so neither
        // showLoading nor any result callback fires.
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        // The argument goes to the service unchanged. super.onNext runs first, so the base
        // subscriber sees each item before the view callback does.
        excute(luckDrawServiceImpl.getGiftActionList(p), object : BaseSubscriber<List<Shock>>(mView) {
            override fun onNext(t: List<Shock>) {
                super.onNext(t)
                mView.onResult(t)
            }
        }, lifecycleProvider)
    }

    fun getGiftActionDetail(id:String) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        excute(luckDrawServiceImpl.getGiftActionDetail(id), object : BaseSubscriber<ShockInfo>(mView) {
            override fun onNext(t: ShockInfo) {
                super.onNext(t)
                mView.onInfoResult(t)
            }
        }, lifecycleProvider)
    }

    /**
     * The four values reach applyGiftAction in this order without any checks, and the String reply
     * goes unchanged to onApplyResult.
     */
    fun applyGiftAction(ac_id: String, nickname: String, mobile: String, due_date: String) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        excute(luckDrawServiceImpl.applyGiftAction(ac_id,nickname,mobile,due_date), object : BaseSubscriber<String>(mView) {
            override fun onNext(t: String) {
                super.onNext(t)
                mView.onApplyResult(t)
            }
        }, lifecycleProvider)
    }

    fun isApply(id:String) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        excute(luckDrawServiceImpl.isApply(id), object : BaseSubscriber<String>(mView) {
            override fun onNext(t: String) {
                super.onNext(t)
                mView.onIsApplyResult(t)
            }
        }, lifecycleProvider)
    }

    /**
     * This is the only method in the class that does not call showLoading, so the submission runs
     * without a loading state. The Int result goes straight to onWaveTimeSubmitResult.
     */
    fun waveTimeSubmit(wave_scan_id: String, wave_scan_num: String) {
        if (!checkNetWork()) {
            return
        }
        excute(luckDrawServiceImpl.waveTimeSubmit(wave_scan_id,wave_scan_num), object :BaseSubscriber<Int>(mView){
            override fun onNext(t: Int) {
                super.onNext(t)
                mView.onWaveTimeSubmitResult(t)
            }
        },lifecycleProvider)
    }

    fun JoinWave(wave_scan_id: String) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        excute(luckDrawServiceImpl.JoinWave(wave_scan_id),object :BaseSubscriber<BaseData>(mView){
            // The BaseData payload is ignored. The view only learns that onNext was reached,
            // through the argument-less onJoinResult.
            override fun onNext(t: BaseData) {
                super.onNext(t)
                mView.onJoinResult()
            }
        },lifecycleProvider)
    }

    fun getHospitalArea(){
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        // This is the only method here that takes no parameters and the only one that uses
        // doctorServiceImpl.
        excute(doctorServiceImpl.getHospitalArea(), object : BaseSubscriber<List<HospitalArea>>(mView) {
            override fun onNext(t: List<HospitalArea>) {
                super.onNext(t)
                mView.onHospitalResult(t)
            }
        }, lifecycleProvider)
    }

    fun signRecord(p: String) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        // This call goes through userServiceImpl instead of the lucky-draw service and delivers
        // the list to onRecordResult.
        excute(userServiceImpl.signRecord(p), object : BaseSubscriber<List<SignRecord>>(mView) {
            override fun onNext(t: List<SignRecord>) {
                super.onNext(t)
                mView.onRecordResult(t)
            }
        }, lifecycleProvider)
    }
}
