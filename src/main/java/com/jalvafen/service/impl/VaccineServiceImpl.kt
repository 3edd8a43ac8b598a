/*
 * Serves vaccine features by passing calls to VaccineRepository: the catalogue, subscriptions,
 * orders, reviews and payment. Each method calls the repository method with the same name, passes
 * its arguments unchanged and returns that stream after convert() or convertT(). Calls whose
 * result is BaseData use convertT. The others use convert and yield an entity, a list or a String.
 * Because the repository is field-injected, injection must finish before any method is called.
 */
package com.jalvafen.service.impl

import com.prinoza.baselibrary.ext.convert
import com.prinoza.baselibrary.ext.convertT
import com.prinoza.baselibrary.rx.BaseData
import com.jalvafen.data.entity.VaccineBean
import com.jalvafen.data.entity.VaccineEvaluate
import com.jalvafen.data.entity.VaccineOrderBean
import com.jalvafen.data.entity.VaccineType
import com.jalvafen.data.entity.WxPayConfig
import com.jalvafen.data.repository.VaccineRepository
import com.jalvafen.service.VaccineService

import io.reactivex.Observable

import javax.inject.Inject

class VaccineServiceImpl @Inject constructor() : VaccineService {


    /**
     * This lateinit field must be filled by the injector before use, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var repository : VaccineRepository

    override fun getVaccineType(): Observable<MutableList<VaccineType>> {
        return repository.getVaccineType().convert()
    }

    override fun getVaccineList(typeId: Int, page: Int): Observable<MutableList<VaccineBean>> {
        return repository.getVaccineList(typeId, page).convert()
    }

    override fun getVaccineSubscribeList(): Observable<List<VaccineBean>> {
        return repository.getVaccineSubscribeList().convert()
    }

    override fun removeVaccineSubscribe(vid: Int): Observable<BaseData> {
        return repository.removeVaccineSubscribe(vid).convertT()
    }

    override fun addVaccineSubscribe(vid: Int): Observable<BaseData> {
        return repository.addVaccineSubscribe(vid).convertT()
    }

    override fun refundOrder(order_goods_id: Int, refund_reason: String): Observable<BaseData> {
        return repository.refundOrder(order_goods_id,refund_reason).convertT()
    }

    /**
     * The pay password and appointTime pass through as given, with no format or empty check here,
     * and the result is the created order entity rather than BaseData.
     */
    override fun balancePay(vid: Int, num: Int,
                            post_pay_password : String,
                            appointTime: String): Observable<VaccineOrderBean> {
        return repository.balancePay(vid, num,post_pay_password,appointTime).convert()
    }

    override fun getVaccineEvaluate(goods_id: Int, page: Int): Observable<MutableList<VaccineEvaluate>> {
        return repository.getVaccineEvaluate(goods_id,page).convert()
    }

    /**
     * Both scores are Floats forwarded without any range check in this layer.
     */
    override fun evaluateVaccine(order_id: Int, content: String, service_score: Float, goods_score: Float): Observable<BaseData> {
        return repository.evaluateVaccine(order_id,content,service_score,goods_score).convertT()
    }

    override fun checkOrder(order_id: Int,vaccineNo: String): Observable<BaseData> {
        return repository.checkOrder(order_id,vaccineNo).convertT()
    }



    /**
     * page and state are passed straight through as filters.
     */
    override fun getVaccineOrderList(page: Int, state: Int): Observable<MutableList<VaccineOrderBean>> {
        return repository.getVaccineOrderList(page, state).convert()
    }

    override fun getVaccineOrderDetail(id: Int): Observable<VaccineOrderBean> {
        return repository.getVaccineOrderDetail(id).convert()
    }

    /**
     * This call returns the updated VaccineOrderBean, so it uses convert rather than convertT.
     */
    override fun appointVaccineOrder(order_id: Int, appointment_at: String): Observable<VaccineOrderBean> {
        return repository.appointVaccineOrder(order_id, appointment_at).convert()
    }

    override fun getVaccineDetail(id: Int): Observable<VaccineBean> {
        return repository.getVaccineDetail(id).convert()
    }

    /**
     * This call takes the same vid, num and appointTime as balancePay but no password, and it
     * yields a WxPayConfig entity.
     */
    override fun getWxPayConfig(
        vid: Int,
        num: Int,
        appointTime: String
    ): Observable<WxPayConfig> {
        return repository.getWxPayConfig(vid,num,appointTime).convert()
    }

    /**
     * Unlike the WeChat call, this one yields a plain String.
     */
    override fun getAliPayConfig(
        vid: Int,
        num: Int,
        appointTime: String
    ): Observable<String> {
        return repository.getAliPayConfig(vid,num,appointTime).convert()
    }
}
