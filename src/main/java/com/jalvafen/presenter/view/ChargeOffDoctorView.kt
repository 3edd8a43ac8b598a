/*
 * Declares one required callback that delivers a ChargeOffDoctorDetail to the implementer.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.ChargeOffDoctorDetail

interface ChargeOffDoctorView : BaseView{
    fun onDoctorResult(result: ChargeOffDoctorDetail)
}
