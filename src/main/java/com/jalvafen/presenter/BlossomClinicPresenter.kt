/*
 * Drives a clinic finder screen through BlossomServiceImpl, which loads the city list, the cbd
 * list for one city id, filtered or name-searched clinic lists and single clinic details. Every
 * method follows the same path. It checks the network and returns early if it is absent, then
 * shows loading and runs the request with excute and lifecycleProvider. Finally it passes the
 * typed reply to a BlossomClinickView callback. Nothing here enforces an order of calls, and no
 * results are kept between calls.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.BloClinicData
import com.jalvafen.data.entity.BloClinicListData
import com.jalvafen.data.entity.ClinicCbdOrderType
import com.jalvafen.data.entity.ClinicCityOrderType
import com.jalvafen.presenter.view.BlossomClinickView
import com.jalvafen.service.impl.BlossomServiceImpl

import javax.inject.Inject

class BlossomClinicPresenter @Inject constructor() : BasePresenter<BlossomClinickView>() {

    /**
     * Filled by field injection after the no-argument constructor.
     */
    @Inject
    lateinit var blossomServiceImpl: BlossomServiceImpl

    /**
     * 诊所详情
     */
    fun getClinicDetail(id: Int) {

        if (!checkNetWork())
            return

        mView.showLoading()

        // The clinic id goes to the service unchanged, and the reply arrives as one BloClinicData.
        blossomServiceImpl.getClinicDetail(id).excute(
                object : BaseSubscriber<BloClinicData>(mView) {
                    override fun onNext(t: BloClinicData) {
                        super.onNext(t)
                        mView.onGetClinicDetail(t)
                    }
                },
                lifecycleProvider
        )
    }

    /**
     * 城市列表
     */
    fun getCityList(show: Boolean) {
        // The show flag plays no part in the request; it is handed back with the list so the view
        // decides how to use the result.
        if (!checkNetWork())
            return

        mView.showLoading()

        blossomServiceImpl.getCityList().excute(
                object : BaseSubscriber<List<ClinicCityOrderType>>(mView) {
                    override fun onNext(t: List<ClinicCityOrderType>) {
                        super.onNext(t)
                        (mView as BlossomClinickView).onGetCityListResult(t,show)
                    }
                },
                lifecycleProvider
        )
    }

    /**
     * 商圈列表
     */
    fun getCbdList(cityId: Int) {
        if (!checkNetWork())
            return

        mView.showLoading()

        // cityId alone chooses which cbd list the service returns.
        blossomServiceImpl.getCbdList(cityId).excute(
                object : BaseSubscriber<List<ClinicCbdOrderType>>(mView) {
                    override fun onNext(t: List<ClinicCbdOrderType>) {
                        super.onNext(t)
                        (mView as BlossomClinickView).onGetCbdListResult(t)
                    }
                },
                lifecycleProvider
        )
    }

    /**
     * 诊所列表
     */
    fun getClinicList(city: String, cbd: String, x: Double, y: Double, sortType: Int, page: Int) {
        if (!checkNetWork())
            return

        mView.showLoading()

        // All six arguments pass through unchanged, including page, so the caller tracks paging
        // and sort choice.
        blossomServiceImpl.getClinicList(city, cbd, x, y, sortType, page).excute(
                object : BaseSubscriber<BloClinicListData>(mView) {
                    override fun onNext(t: BloClinicListData) {
                        super.onNext(t)
                        mView.onGetClinicListResult(t)
                    }
                },
                lifecycleProvider
        )
    }

    /**
     * 搜索诊所列表
     */
    fun getSearchClinicList(name: String, x: Double, y: Double, page: Int) {
        if (!checkNetWork())
            return

        mView.showLoading()

        blossomServiceImpl.getSearchClinicList(name, x, y, page).excute(
                object : BaseSubscriber<BloClinicListData>(mView) {
                    override fun onNext(t: BloClinicListData) {
                        super.onNext(t)
                        // Search results use the same onGetClinicListResult as getClinicList, so
                        // the callback alone does not show which request produced the list.
                        mView.onGetClinicListResult(t)
                    }
                },
                lifecycleProvider
        )
    }
}
