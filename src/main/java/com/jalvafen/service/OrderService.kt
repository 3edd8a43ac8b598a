/*
 * Declares the order calls: appointments and their evaluation, offline charge-off checks and
 * details, order detail by kind, order commit, getWxPayConfig and getAliPayConfig, balance
 * payment, order check, cancel, refund, order lists, receipt, evaluation and deletion. Every
 * method takes token as its first parameter, so callers pass it on each request. Each returns an
 * RxJava Observable, which emits a String for orderCommit and getAliPayConfig, an entity or list
 * for lookups, and BaseData for the other actions.
 */
package com.jalvafen.service

import com.prinoza.baselibrary.rx.BaseData
import com.jalvafen.data.entity.ChargeOffDoctorDetail
import com.jalvafen.data.entity.ChargeOffIntegral
import com.jalvafen.data.entity.ChargeOffOrderDetail
import com.jalvafen.data.entity.DoctorAppointed
import com.jalvafen.data.entity.MallOrder
import com.jalvafen.data.entity.OrderDoctorDetail
import com.jalvafen.data.entity.OrderVirtualDetail
import com.jalvafen.data.entity.OrderXiDeDetail
import com.jalvafen.data.entity.WinGood
import com.jalvafen.data.entity.WxPayConfig

import io.reactivex.Observable

interface OrderService{

    //获取我的预约
    fun getMyAppoint(token: String,order_status:String):Observable<List<DoctorAppointed>>
    //订单评价
    fun orderDoctorEvaluate(token: String,order_goods_id: String,score:String,content:String):Observable<BaseData>
    //线下卸载验证
    fun chargeOffCheck(token: String,gs_id: String,user_id: String):Observable<BaseData>
    //线下卸载验证
    fun getChargeOffDoctorOrderDetail(token: String,order_goods_id: String):Observable<ChargeOffDoctorDetail>
    //线下卸载验证
    fun getChargeOffProductOrderDetail(token: String,order_goods_id: String):Observable<ChargeOffOrderDetail>
    /**
     * The charge-off detail lookups differ by key: most take order_goods_id, the integral one
     * takes exchange_log_id and the win-good one takes log_id, matching the ids LuckDrawService
     * uses.
     */
    fun getChargeOffXiDeOrderDetail(token: String,order_goods_id: String):Observable<OrderXiDeDetail>
    fun getChargeOffIntegralDetail(token: String,exchange_log_id: String):Observable<ChargeOffIntegral>
    fun getChargeOffWinGoodDetail(token: String,log_id: String):Observable<WinGood>
    //    获取预约详情
    fun getOrderDoctorDetail(token: String,order_goods_id: String):Observable<OrderDoctorDetail>
//    chongzhi
    fun getOrderXiDeDetail(token: String,order_goods_id: String):Observable<OrderXiDeDetail>
//    虚拟产品详情
    fun getOrderVirtualDetail(token: String,order_goods_id: String):Observable<OrderVirtualDetail>
//    实物产品详情
    fun getOrderRealDetail(token: String,order_goods_id: String):Observable<OrderVirtualDetail>

//    购买
    fun orderCommit(token: String,address_id:String,
                    type: String,
                    goods_num:String,
                    goods_type_id: String,
                    goods_id:String,
                    order_id:String,
                    cart_id:String,
                    share_user_id: String,delivery_type:Int,delivery_fee:String):Observable<String>
    /**
     * The two orderCommit overloads differ only by suid:Int inserted before delivery_type, so a
     * twelve-argument call resolves here and an eleven-argument call to the first; every argument
     * apart from suid and delivery_type is a String.
     */
    fun orderCommit(token: String,address_id:String,
                    type: String,
                    goods_num:String,
                    goods_type_id: String,
                    goods_id:String,
                    order_id:String,
                    cart_id:String,
                    share_user_id: String,suid:Int,delivery_type:Int,delivery_fee:String):Observable<String>

    /**
     * getWxPayConfig and getAliPayConfig take the same four arguments; the first emits a
     * WxPayConfig entity, the second a bare String.
     */
    fun getWxPayConfig(token: String,order_id:String,
                       type: String,
                       order_type:String
    ):Observable<WxPayConfig>
    fun getAliPayConfig(token: String,order_id:String,
                      type: String,
                      order_type:String):Observable<String>
    /**
     * balancePay takes order_id, then post_pay_password, then type; balancePayByJf adds suid at
     * the end.
     */
    fun balancePay(token: String,order_id:String,
                   post_pay_password: String,
                   type:String):Observable<BaseData>
    fun balancePayByJf(token: String,order_id:String,
                   post_pay_password: String,
                   type:String,suid:Int):Observable<BaseData>


    fun checkOrder(token: String,order_goods_id:String,
                   type: String):Observable<BaseData>
    fun cancelPayOrder(token: String,order_goods_id:String,
                         type: String):Observable<BaseData>
    /**
     * Keyed by order_goods_id like checkOrder, it puts type before post_pay_password, the reverse
     * of balancePay, so positional arguments must not be copied between the two.
     */
    fun balancePayOrder(token: String,order_goods_id:String,
                        type: String,post_pay_password: String):Observable<BaseData>
    //取消订单
    fun refundOrder(token: String,
                    order_goods_id:String,
                    order_type: String,
                    refund_reason:String,
                    refund_state: String):Observable<BaseData>
    /**
     * The three order lists share one signature, an Int page and a String order_status, and all
     * emit List<MallOrder>.
     */
    fun getMallOrders(token: String,
                      page: Int,order_status:String):Observable<List<MallOrder>>
    fun getXiDeOrders(token: String,
                      page: Int,order_status:String):Observable<List<MallOrder>>
    fun getWishOrders(token: String,
                      page: Int,order_status:String):Observable<List<MallOrder>>
    fun confirmReceived(token: String,
                        order_goods_id:String):Observable<BaseData>
    /**
     * Scores are Floats here, while orderDoctorEvaluate sends its score as a String.
     */
    fun evaluateOrder(token: String,
                      order_goods_id:String,content:String,
                      service_score:Float,
                      goods_score:Float):Observable<BaseData>
    /**
     * Needs order_type next to order_goods_id, as refundOrder does.
     */
    fun deleteOrder(token: String,
                    order_goods_id:String,
                    order_type:String):Observable<BaseData>


}
