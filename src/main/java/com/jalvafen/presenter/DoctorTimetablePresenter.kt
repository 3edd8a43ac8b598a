/*
 * Requests the timetable for a doctor id and hands the returned list to the view's onResult.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.DoctorTimetable
import com.jalvafen.presenter.view.DoctorTimetableView
import com.jalvafen.service.impl.DoctorServiceImpl

import javax.inject.Inject

class DoctorTimetablePresenter @Inject constructor() : BasePresenter<DoctorTimetableView>() {

    @Inject
    lateinit var doctorServiceImpl: DoctorServiceImpl

    /**
     * When the network check fails this returns early, and it never calls showLoading, so this
     * method itself calls nothing on the view before a result arrives.
     */
    fun getDoctorTimetable(doctor_id: String) {
        if (!checkNetWork()) return
        excute(doctorServiceImpl.getDoctorTimetable(doctor_id), object : BaseSubscriber<List<DoctorTimetable>>(mView) {
            override fun onNext(t: List<DoctorTimetable>) {
                super.onNext(t)
                mView.onResult(t)
            }
        }, lifecycleProvider)
    }

}
