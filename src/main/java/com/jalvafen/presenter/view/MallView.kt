/*
 * Declares two abstract methods that receive a HomeData and a list of HospitalArea; both must be
 * overridden.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.HomeData
import com.jalvafen.data.entity.HospitalArea

interface MallView:BaseView{
    fun onResult(result:HomeData)
    fun onHospitalResult(result: List<HospitalArea>)
}
