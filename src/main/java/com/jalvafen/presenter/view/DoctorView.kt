/*
 * Declares four required callbacks, covering doctor categories, a doctor result, order types and
 * hospital areas.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.DoctorCateResult
import com.jalvafen.data.entity.DoctorOrderType
import com.jalvafen.data.entity.DoctorResult
import com.jalvafen.data.entity.HospitalArea

/**
 * None of these has a default body, so any implementer must override all four, even when its
 * screen uses only some of them.
 */
interface DoctorView : BaseView{
    fun onCateResult(result: List<DoctorCateResult>)
    fun onResult(result: DoctorResult)

    fun onOrderTypeResult(result: List<DoctorOrderType>)
    fun onHospitalResult(result: List<HospitalArea>)
}
