/*
 * Declares optional callbacks for health info, health types and hospital areas, each with an empty
 * body.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.HealthInfo
import com.jalvafen.data.entity.HealthType
import com.jalvafen.data.entity.HospitalArea

/**
 * Two callbacks take the same HealthInfo type, so separate hooks let an implementer tell the two
 * results apart.
 */
interface HealthView :BaseView{
    fun onHealthInfoResult(result: HealthInfo){}

    fun onHealthTypeResult(result: List<HealthType>){}

    fun onHospitalResult(result: List<HospitalArea>){}

    fun onHealthInfoResultThree(result: HealthInfo){}
}
