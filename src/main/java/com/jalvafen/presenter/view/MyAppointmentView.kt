/*
 * Declares two abstract methods. onRefundResult receives a String together with an Int position.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.DoctorAppointed

interface MyAppointmentView:BaseView{
    fun onDataResult(result:List<DoctorAppointed>)
    fun onRefundResult(result:String,position:Int)
}
