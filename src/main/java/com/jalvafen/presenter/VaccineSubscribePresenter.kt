/*
 * Loads the vaccine subscription list and removes single subscriptions for a VaccineSubscribeView
 * through VaccineServiceImpl. Both methods follow the same sequence. They return early when
 * checkNetWork() is false, show loading on mView, and then run the service observable through
 * excute with a BaseSubscriber bound to mView and lifecycleProvider, whose onNext hands the result
 * to the view.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.VaccineBean
import com.jalvafen.presenter.view.VaccineSubscribeView
import com.jalvafen.service.impl.VaccineServiceImpl

import javax.inject.Inject

class VaccineSubscribePresenter @Inject
constructor() : BasePresenter<VaccineSubscribeView>() {

    // Set by field injection; as a lateinit property, reading it before injection throws
    // UninitializedPropertyAccessException.
    @Inject
    lateinit var vaccineServiceImpl: VaccineServiceImpl


    fun getVaccineSubscribeList() {
        if (!checkNetWork())
            return
        mView.showLoading()
        vaccineServiceImpl.getVaccineSubscribeList().excute(
                object : BaseSubscriber<List<VaccineBean>>(mView) {
                    override fun onNext(t: List<VaccineBean>) {
                        super.onNext(t)
                        mView.onGetVaccineSubscribeList(t)
                    }
                },
                lifecycleProvider
        )
    }

    fun removeVaccineSubscribe(vid: Int) {
        if (!checkNetWork())
            return
        mView.showLoading()
        vaccineServiceImpl.removeVaccineSubscribe(vid).excute(
                object : BaseSubscriber<BaseData>(mView) {
                    override fun onNext(t: BaseData) {
                        super.onNext(t)
                        // vid is handed back together with the server reply, so the view gets the
                        // id of the removed subscription alongside the result.
                        mView.onRemoveVaccineSubscribeList(t, vid)
                    }
                },
                lifecycleProvider
        )
    }

}
