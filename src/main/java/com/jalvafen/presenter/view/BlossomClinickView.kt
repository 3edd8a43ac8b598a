/*
 * Four callbacks, each empty by default, deliver city and CBD order-type lists, a clinic list and
 * a clinic detail.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.BloClinicData
import com.jalvafen.data.entity.BloClinicListData
import com.jalvafen.data.entity.ClinicCbdOrderType
import com.jalvafen.data.entity.ClinicCityOrderType

interface BlossomClinickView : BaseView {
    /**
     * The show flag arrives together with the city list, and the implementer decides what to do
     * with it.
     */
    fun onGetCityListResult(result: List<ClinicCityOrderType>, show: Boolean) {}
    fun onGetCbdListResult(result: List<ClinicCbdOrderType>) {}
    fun onGetClinicListResult(result: BloClinicListData) {}
    fun onGetClinicDetail(result: BloClinicData) {}
}
