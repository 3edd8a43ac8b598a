/*
 * Declares the vaccine operations as RxJava Observables: types and lists, details, subscriptions,
 * buying with balance, WeChat or Alipay, orders with appointment, refund and check, and
 * evaluations. Vaccines and orders are keyed by Int ids, and lists are paged by an Int page. Some
 * lists come back as MutableList and others as List.
 */
package com.jalvafen.service

import com.prinoza.baselibrary.rx.BaseData
import com.jalvafen.data.entity.VaccineBean
import com.jalvafen.data.entity.VaccineEvaluate
import com.jalvafen.data.entity.VaccineOrderBean
import com.jalvafen.data.entity.VaccineType
import com.jalvafen.data.entity.WxPayConfig
import io.reactivex.Observable

/**
 * No method here takes a token, unlike most UserService calls.
 */
interface VaccineService {
    //疫苗分类
    fun getVaccineType(): Observable<MutableList<VaccineType>>

    //根据分类获取疫苗列表
    fun getVaccineList(typeId: Int, page: Int): Observable<MutableList<VaccineBean>>


    //获取疫苗详情
    fun getVaccineDetail(typeId: Int): Observable<VaccineBean>

    //添加我的疫苗
    fun addVaccineSubscribe(vid: Int): Observable<BaseData>

    //获取我的疫苗列表(我的疫苗)
    fun getVaccineSubscribeList(): Observable<List<VaccineBean>>

    //删除我的疫苗
    fun removeVaccineSubscribe(vid: Int): Observable<BaseData>

    //购买疫苗余额支付
    fun balancePay(vid: Int, num: Int, post_pay_password: String,appointTime: String): Observable<VaccineOrderBean>

    /**
     * Takes the same vid, num and appointTime as balancePay but no pay password, and emits a
     * WxPayConfig.
     */
    fun getWxPayConfig(vid: Int, num: Int,appointTime: String): Observable<WxPayConfig>

    /**
     * Takes the same vid, num and appointTime as getWxPayConfig, but emits the configuration as a
     * bare String.
     */
    fun getAliPayConfig(vid: Int, num: Int,appointTime: String): Observable<String>

    //疫苗订单列表
    fun getVaccineOrderList(page: Int, state: Int): Observable<MutableList<VaccineOrderBean>>

    /**
     * Looks up one order by its Int id.
     */
    fun getVaccineOrderDetail(id: Int):Observable<VaccineOrderBean>

    /**
     * Emits the order again as a VaccineOrderBean, so the caller gets the order back after the
     * appointment is set.
     */
    fun appointVaccineOrder(order_id:Int,appointment_at: String):Observable<VaccineOrderBean>

    /**
     * Keyed by order_goods_id, a different id from the order_id that the other order calls take.
     */
    fun refundOrder(order_goods_id: Int, refund_reason: String):Observable<BaseData>

    /**
     * Pairs the order_id with a vaccineNo String.
     */
    fun checkOrder(order_id: Int,vaccineNo:String):Observable<BaseData>

    /**
     * Paged by page for one goods_id and emits a MutableList.
     */
    fun getVaccineEvaluate(goods_id: Int, page: Int): Observable<MutableList<VaccineEvaluate>>

    /**
     * Both scores are Floats, and this signature sets no range on them.
     */
    fun evaluateVaccine(goods_id: Int, content: String, service_score: Float, goods_score: Float):Observable<BaseData>
}
