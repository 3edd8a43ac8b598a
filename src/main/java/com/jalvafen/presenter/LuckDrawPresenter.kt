/*
 * Backs the lucky-draw screen with two injected services: LuckDrawServiceImpl for draw info, the
 * draw action, the record list and prize collection, and DoctorServiceImpl for the hospital area
 * list. Each method returns early when checkNetWork fails. Otherwise it issues one service call
 * through excute with a BaseSubscriber tied to mView and lifecycleProvider, whose onNext calls
 * super.onNext and then one LuckDrawView callback. Both lateinit services must be injected before
 * any method is called.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.HospitalArea
import com.jalvafen.data.entity.LuckDrawInfo
import com.jalvafen.data.entity.LuckDrawRecord
import com.jalvafen.data.entity.LuckGift
import com.jalvafen.presenter.view.LuckDrawView
import com.jalvafen.service.impl.DoctorServiceImpl
import com.jalvafen.service.impl.LuckDrawServiceImpl
import javax.inject.Inject

class LuckDrawPresenter @Inject constructor() : BasePresenter<LuckDrawView>(){

    @Inject
    lateinit var doctorServiceImpl: DoctorServiceImpl

    @Inject
    lateinit var luckDrawServiceImpl: LuckDrawServiceImpl

    fun getDrawPrizeInfo(draw_id:String){
        if (!checkNetWork()){
            return
        }
        // This is the only method here that makes its request without calling showLoading first.
        luckDrawServiceImpl.getDrawPrizeInfo(draw_id).excute(object : BaseSubscriber<LuckDrawInfo>(mView) {

            override fun onNext(t: LuckDrawInfo) {
                super.onNext(t)
                mView.onLuckDrawInfo(t)
            }

        },lifecycleProvider)
    }

    fun drawPrizeAction(draw_id:String){
        if (!checkNetWork()){
            return
        }
        mView.showLoading()
        // The draw result arrives as a plain String and is passed unchanged to onLuckDrawAction.
        luckDrawServiceImpl.drawPrizeAction(draw_id).excute(object : BaseSubscriber<String>(mView) {

            override fun onNext(t: String) {
                super.onNext(t)
                mView.onLuckDrawAction(t)
            }

        },lifecycleProvider)
    }

    fun getDrawRecord( p: String){
        if (!checkNetWork()){
            return
        }
        mView.showLoading()
        luckDrawServiceImpl.getDrawRecord(p).excute(object : BaseSubscriber<List<LuckDrawRecord>>(mView) {

            override fun onNext(t: List<LuckDrawRecord>) {
                super.onNext(t)
                mView.onLuckDrawRecord(t)
            }

        },lifecycleProvider)
    }

    /**
     * log_id goes to the service exactly as given, with no check on the presenter side.
     */
    fun receivePrize( log_id: String){
        if (!checkNetWork()){
            return
        }
        mView.showLoading()
        luckDrawServiceImpl.receivePrize( log_id).excute(object : BaseSubscriber<LuckGift>(mView) {

            override fun onNext(t: LuckGift) {
                super.onNext(t)
                mView.onReceivePrize(t)
            }

        },lifecycleProvider)
    }

    fun getHospitalArea(){
        if (!checkNetWork()){
            return
        }
        mView.showLoading()
        // This is the only call in this presenter that uses doctorServiceImpl rather than the draw
        // service.
        doctorServiceImpl.getHospitalArea().excute(object : BaseSubscriber<List<HospitalArea>>(mView) {

            override fun onNext(t: List<HospitalArea>) {
                super.onNext(t)
                mView.onHospitalResult(t)
            }

        },lifecycleProvider)
    }

}
