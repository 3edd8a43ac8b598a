/*
 * Loads one page of general checks for a CheckView through the injected UserServiceImpl, after the
 * same network check and loading step the other presenters use.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.GeneralCheck
import com.jalvafen.presenter.view.CheckView
import com.jalvafen.service.impl.UserServiceImpl

import javax.inject.Inject

class CheckPresenter @Inject constructor() : BasePresenter<CheckView>() {

    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    /**
     * p is an Int page number passed straight through with hospital_area_id; each call hands just
     * that page's list to onDataResult, with no merging of earlier pages here.
     */
    fun getGeneralCheck(token: String, p: Int, hospital_area_id: String) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        excute(userServiceImpl.getGeneralCheck(token, p, hospital_area_id), object : BaseSubscriber<List<GeneralCheck>>(mView) {
            override fun onNext(t: List<GeneralCheck>) {
                super.onNext(t)
                mView.onDataResult(t)
            }
        }, lifecycleProvider)
    }
}
