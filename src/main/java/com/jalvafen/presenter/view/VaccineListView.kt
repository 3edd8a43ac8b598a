/*
 * Callbacks shared by vaccine screens for listings, types, details, orders, appointments,
 * evaluations, payment steps, subscriptions and refunds.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.prinoza.baselibrary.rx.BaseData
import com.jalvafen.data.entity.VaccineBean
import com.jalvafen.data.entity.VaccineEvaluate
import com.jalvafen.data.entity.VaccineOrderBean
import com.jalvafen.data.entity.VaccineType
import com.jalvafen.data.entity.WxPayConfig

interface VaccineListView : BaseView {
    /**
     * Every callback has an empty default body, so each screen overrides just the results its
     * presenter delivers.
     */
    fun onGetVaccineList(t: MutableList<VaccineBean>) {}
    fun onGetVaccineType(t: MutableList<VaccineType>) {}
    fun onGetVaccineDetail(t: VaccineBean) {}
    fun onGetVaccineOrderDetail(t: VaccineOrderBean) {}
    fun onGetVaccineOrderList(t: MutableList<VaccineOrderBean>) {}
    fun onAppointVaccineOrder(t: VaccineOrderBean) {}
    fun onEvaluateListResult(t: MutableList<VaccineEvaluate>) {}

    fun onCheckResult(result: BaseData) {}//立即支付 检测剩余库存

    fun onBalanceResult(result: VaccineOrderBean) {}//余额支付

    fun onAliResult(t: String) {}//爱力币支付

    fun onWxResult(t: WxPayConfig) {}//微信支付
    fun onAddVaccineSubscribeList(t: BaseData) {}
    /**
     * Passes an Int id alongside the BaseData reply, with the same signature as the removal
     * callback in VaccineSubscribeView.
     */
    fun onRemoveVaccineSubscribeList(t: BaseData, id: Int) {}
    fun onEvaluateResult(result: BaseData) {}
    fun onRefundResult(result: String){}
}
