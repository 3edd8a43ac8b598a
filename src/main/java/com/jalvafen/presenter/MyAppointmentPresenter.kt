/*
 * Fetches the user's doctor appointments filtered by order_status and hands the
 * List<DoctorAppointed> to MyAppointmentView.onDataResult.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.DoctorAppointed
import com.jalvafen.presenter.view.MyAppointmentView
import com.jalvafen.service.impl.OrderServiceImpl
import javax.inject.Inject

class MyAppointmentPresenter @Inject constructor() : BasePresenter<MyAppointmentView>() {

    @Inject
    lateinit var orderServiceImpl: OrderServiceImpl

    fun getMyAppoint(token: String, order_status: String) {

        if (!checkNetWork()) {
            return
        }
        // Unlike the other list presenters, no showLoading() call comes before this request, so
        // the view gets no loading indicator from this method; offline, it has already returned
        // silently above.
        orderServiceImpl.getMyAppoint(token, order_status).excute(
                object : BaseSubscriber<List<DoctorAppointed>>(mView) {
                    override fun onNext(t: List<DoctorAppointed>) {
                        super.onNext(t)
                        mView.onDataResult(t)
                    }
                }, lifecycleProvider
        )

    }
}
