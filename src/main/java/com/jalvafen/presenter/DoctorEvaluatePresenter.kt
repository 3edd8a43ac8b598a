/*
 * Fetches a doctor's evaluations for the given doctor id, token and p, and hands the list to the
 * view. The request runs only when the network check passes, and the loading indicator is shown
 * before it starts.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.DoctorEvaluate
import com.jalvafen.presenter.view.DoctorEvaluateView
import com.jalvafen.service.impl.DoctorServiceImpl

import javax.inject.Inject

class DoctorEvaluatePresenter @Inject constructor():BasePresenter<DoctorEvaluateView>(){

    @Inject lateinit var doctorServiceImpl: DoctorServiceImpl

    /**
     * p is passed to the service unchanged; this method checks no range on it.
     */
    fun getDoctorEvaluate(doctor_id:String,token:String,p:Int){
        if (!checkNetWork()) return
        mView.showLoading()
        excute(doctorServiceImpl.getDoctorEvaluate(doctor_id, token, p), object: BaseSubscriber<List<DoctorEvaluate>>(mView){
            override fun onNext(t: List<DoctorEvaluate>) {
                super.onNext(t)
                // The list goes to the view unchanged, so an empty result arrives the same way.
                mView.onResult(t)
            }
        }, lifecycleProvider)
    }

}
