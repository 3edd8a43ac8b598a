/*
 * Requests home-screen data and hospital area lists through two injected services and hands each
 * result to the MallView. Both request methods follow the same order: return silently if
 * checkNetWork fails, call showLoading, then subscribe through excute with lifecycleProvider and a
 * BaseSubscriber built on mView. That subscriber's onNext runs super.onNext before passing the
 * value to a view callback.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.HomeData
import com.jalvafen.data.entity.HospitalArea
import com.jalvafen.presenter.view.MallView
import com.jalvafen.service.impl.DoctorServiceImpl
import com.jalvafen.service.impl.ShoppingServiceImpl

import javax.inject.Inject

class MallPresenter @Inject constructor() : BasePresenter<MallView>() {

    /**
     * Field injection fills this after construction, so calling a request method before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var shoppingServiceImpl: ShoppingServiceImpl

    @Inject
    lateinit var doctorServiceImpl: DoctorServiceImpl

    fun getHomeData(token: String, p: Int, hospital_area_id: String) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        shoppingServiceImpl.getHomeData(token, p, hospital_area_id).excute(object :
            BaseSubscriber<HomeData>(mView) {
            override fun onNext(t: HomeData) {
                super.onNext(t)
                mView.onResult(t)
            }
        }, lifecycleProvider)
    }

    fun getHospitalArea() {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        doctorServiceImpl.getHospitalArea().excute(object : BaseSubscriber<List<HospitalArea>>(mView) {
            override fun onNext(t: List<HospitalArea>) {
                super.onNext(t)
                mView.onHospitalResult(t)
            }
        }, lifecycleProvider)
    }
}
