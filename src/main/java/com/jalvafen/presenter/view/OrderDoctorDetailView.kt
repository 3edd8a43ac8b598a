/*
 * Declares one abstract method that receives a single OrderDoctorDetail.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.OrderDoctorDetail

interface OrderDoctorDetailView:BaseView{
    fun onDataResult(result:OrderDoctorDetail)
}
