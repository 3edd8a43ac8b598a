/*
 * Declares two abstract methods: one receives an OrderDoctorDetail, and onCommitResult takes no
 * argument.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.OrderDoctorDetail

interface OrderDoctorEvaluateView:BaseView{
    fun onDetailResult(result:OrderDoctorDetail)
    fun onCommitResult()
}
