/*
 * Loads one doctor's detail, follows a doctor and reports a share task, each by passing a service
 * call and a subscriber to excute along with lifecycleProvider. Each method returns without a
 * request when checkNetWork fails, and results reach the view from onNext.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.DoctorDetail
import com.jalvafen.presenter.view.DoctorDetailView
import com.jalvafen.service.impl.DoctorServiceImpl
import com.jalvafen.service.impl.UserServiceImpl

import javax.inject.Inject

class DoctorDetailPresenter @Inject constructor():BasePresenter<DoctorDetailView>(){

    /**
     * These are field-injected after construction, so no request method may run before injection;
     * reading an uninjected lateinit field throws.
     */
    @Inject lateinit var doctorServiceImpl: DoctorServiceImpl
    @Inject lateinit var userServiceImpl: UserServiceImpl

    fun shareTask(){
        if (!checkNetWork()) return
        // No loading indicator is shown here, and onNext adds nothing to the base subscriber's
        // handling, so the view gets no result callback from this call.
        excute(userServiceImpl.shareTask(),object :BaseSubscriber<BaseData>(mView){
            override fun onNext(t: BaseData) {
                super.onNext(t)
            }
        },lifecycleProvider)
    }

    fun getDoctorDetail(doctor_id:String,token:String){
        if (!checkNetWork()) return
        mView.showLoading()
        excute(doctorServiceImpl.getDoctorDetail(doctor_id,token),object :BaseSubscriber<DoctorDetail>(mView){
            override fun onNext(t: DoctorDetail) {
                super.onNext(t)
                mView.onDetailResult(t)
            }
        },lifecycleProvider)
    }

    fun followDoctor(doctor_id:String,token:String){
        if (!checkNetWork()) return
        mView.showLoading()
        excute(doctorServiceImpl.followDoctor(doctor_id,token),object :BaseSubscriber<BaseData>(mView){
            override fun onNext(t: BaseData) {
                super.onNext(t)
                // Only the message text of the response goes to the view, not the whole BaseData.
                mView.onFollowResult(t.msg)
            }
        },lifecycleProvider)
    }
}
