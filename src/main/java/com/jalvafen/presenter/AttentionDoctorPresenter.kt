/*
 * Lists followed doctors page by page and toggles the following of a single doctor. Both calls
 * share the same sequence: a network check, the loading indicator, and a request passed
 * lifecycleProvider. The list comes from userServiceImpl and the toggle from doctorServiceImpl, so
 * both injected fields must be set before either method is used.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.ListDoctor
import com.jalvafen.presenter.view.AttentionDoctorView
import com.jalvafen.service.impl.DoctorServiceImpl
import com.jalvafen.service.impl.UserServiceImpl

import javax.inject.Inject

class AttentionDoctorPresenter @Inject constructor() : BasePresenter<AttentionDoctorView>() {

    @Inject
    lateinit var doctorServiceImpl: DoctorServiceImpl

    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    fun getFollowDoctors(token: String, p: Int) {
        if (!checkNetWork()) {
            return
        }

        mView.showLoading()

        excute(userServiceImpl.getFollowDoctors(token, p), object : BaseSubscriber<List<ListDoctor>>(mView) {

            override fun onNext(t: List<ListDoctor>) {
                super.onNext(t)
                (mView as AttentionDoctorView).onDataResult(t)
            }
        }, lifecycleProvider)
    }

    /**
     * 关注(取消)医生
     */
    fun followDoctor(position: Int, doctor_id: String, token: String) {
        if (!checkNetWork()) {
            return
        }

        mView.showLoading()
        // position is not sent to the server. It is only handed back with the reply's msg so that
        // the view can update the matching row.
        excute(doctorServiceImpl.followDoctor(doctor_id, token), object : BaseSubscriber<BaseData>(mView) {
            override fun onNext(t: BaseData) {
                super.onNext(t)
                mView.onFollowResult(position, t.msg)
            }
        }, lifecycleProvider)
    }


}
