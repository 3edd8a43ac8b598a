/*
 * Implements OrderService by forwarding every call to an injected OrderRepository, with arguments
 * unchanged and in the same order. Each result stream is then adapted by one of two base-library
 * extensions. Calls whose result type is BaseData go through convertT. All other calls go through
 * convert, which yields a typed payload such as an order list, a detail entity, a pay config or a
 * String. The only state is the repository reference, so once injection has finished, calls can be
 * made in any order.
 */
package com.jalvafen.service.impl

import com.prinoza.baselibrary.ext.convert
import com.prinoza.baselibrary.ext.convertT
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
import com.jalvafen.data.repository.OrderRepository
import com.jalvafen.service.OrderService
import io.reactivex.Observable
import javax.inject.Inject

class OrderServiceImpl @Inject constructor(): OrderService {
    /**
     * This field is set by member injection after construction. Because it is lateinit, calling
     * any method before injection throws UninitializedPropertyAccessException instead of a null
     * error.
     */
    @Inject
    lateinit var repository: OrderRepository
    /**
     * page and order_status are passed straight through without any check here. getXiDeOrders and
     * getWishOrders below follow the same pattern and result type.
     */
    override fun getMallOrders(token: String, page: Int, order_status: String): Observable<List<MallOrder>> {
        return repository.getMallOrders(token, page, order_status).convert()
    }

    /**
     * convertT keeps the stream item as a BaseData rather than a typed payload, as in every other
     * call here that returns BaseData.
     */
    override fun balancePay(token: String, order_id: String, post_pay_password: String, type: String): Observable<BaseData> {
        return repository.balancePay(token, order_id, post_pay_password,type).convertT()
    }

    /**
     * This matches balancePay, with an extra suid Int passed last. All other arguments keep their
     * positions.
     */
    override fun balancePayByJf(token: String, order_id: String, post_pay_password: String, type: String, suid: Int): Observable<BaseData> {
        return repository.balancePayByJf(token, order_id, post_pay_password,type,suid).convertT()
    }

    /**
     * Every argument except delivery_type is a String and is passed by position. Reordering either
     * list still compiles but sends values to the wrong fields.
     */
    override fun orderCommit(
        token: String,
        address_id: String,
        type: String,
        goods_num: String,
        goods_type_id: String,
        goods_id: String,
        order_id: String,
        cart_id: String,
        share_user_id: String,
        delivery_type: Int,
        delivery_fee: String
    ): Observable<String> {
        return  repository.orderCommit(token, address_id, type,goods_num,goods_type_id,goods_id,order_id,cart_id,share_user_id,delivery_type,delivery_fee).convert()
    }
    /**
     * This overload adds suid between share_user_id and delivery_type, and the repository call
     * keeps it in that same slot.
     */
    override fun orderCommit(
        token: String,
        address_id: String,
        type: String,
        goods_num: String,
        goods_type_id: String,
        goods_id: String, order_id:String,
        cart_id: String,
        share_user_id: String,
        suid: Int,
        delivery_type: Int,
        delivery_fee: String
    ): Observable<String> {
        return  repository.orderCommit(token, address_id, type,goods_num,goods_type_id,goods_id,order_id,cart_id,share_user_id,suid,delivery_type,delivery_fee).convert()
    }

    override fun getOrderVirtualDetail(token: String, order_goods_id: String): Observable<OrderVirtualDetail> {
        return repository.getOrderVirtualDetail(token, order_goods_id).convert()
    }


    override fun getOrderRealDetail(token: String, order_goods_id: String): Observable<OrderVirtualDetail> {
        return repository.getOrderRealDetail(token, order_goods_id).convert()
    }

    override fun checkOrder(token: String, order_goods_id: String, type: String): Observable<BaseData> {
        return repository.checkOrder(token, order_goods_id, type).convertT()
    }

    /**
     * refund_reason and refund_state are forwarded as given, with no check of their values here.
     */
    override fun refundOrder(
        token: String,
        order_goods_id: String,
        order_type: String,
        refund_reason: String,
        refund_state: String
    ): Observable<BaseData> {
        return repository.refundOrder(token, order_goods_id, order_type, refund_reason, refund_state).convertT()
    }

    override fun deleteOrder(token: String, order_goods_id: String, order_type: String): Observable<BaseData> {
        return repository.deleteOrder(token, order_goods_id, order_type).convertT()
    }

    /**
     * The two scores are forwarded as Float, while orderDoctorEvaluate sends its score as a
     * String.
     */
    override fun evaluateOrder(
        token: String,
        order_goods_id: String,
        content: String,
        service_score: Float,
        goods_score: Float
    ): Observable<BaseData> {
        return repository.evaluateOrder(token, order_goods_id, content, service_score, goods_score).convertT()
    }

    override fun getXiDeOrders(token: String, page: Int, order_status: String): Observable<List<MallOrder>> {
        return repository.getXiDeOrders(token, page, order_status).convert()
    }

    override fun getWishOrders(token: String, page: Int, order_status: String): Observable<List<MallOrder>> {
        return repository.getWishOrders(token, page, order_status).convert()
    }


    override fun getMyAppoint(token: String, order_status: String): Observable<List<DoctorAppointed>> {
        return repository.getMyAppoint(token, order_status).convert()
    }

    override fun getOrderDoctorDetail(token: String, order_goods_id: String): Observable<OrderDoctorDetail> {
        return repository.getOrderDoctorDetail(token, order_goods_id).convert()
    }

    override fun getOrderXiDeDetail(token: String, order_goods_id: String): Observable<OrderXiDeDetail> {
        return repository.getOrderXiDeDetail(token, order_goods_id).convert()
    }

    /**
     * Unlike most calls here, this one takes gs_id and user_id instead of an order_goods_id.
     */
    override fun chargeOffCheck(token: String, gs_id: String, user_id: String): Observable<BaseData> {
        return repository.chargeOffCheck(token, gs_id,user_id).convertT()
    }

    override fun confirmReceived(token: String, order_goods_id: String): Observable<BaseData> {
        return repository.confirmReceived(token, order_goods_id).convertT()
    }
    override fun orderDoctorEvaluate(
        token: String,
        order_goods_id: String,
        score: String,
        content: String
    ): Observable<BaseData> {
        return repository.orderDoctorEvaluate(token, order_goods_id,score,content).convertT()
    }
    override fun getChargeOffProductOrderDetail(token: String, order_goods_id: String): Observable<ChargeOffOrderDetail> {
        return repository.getChargeOffProductOrderDetail(token,order_goods_id).convert()
    }
    override fun getChargeOffDoctorOrderDetail(token: String, order_goods_id: String): Observable<ChargeOffDoctorDetail> {
        return repository.getChargeOffDoctorOrderDetail(token,order_goods_id).convert()
    }

    override fun getChargeOffXiDeOrderDetail(token: String, order_goods_id: String): Observable<OrderXiDeDetail> {
        return repository.getChargeOffXiDeOrderDetail(token,order_goods_id).convert()
    }

    override fun cancelPayOrder(token: String, order_goods_id: String, type: String
    ):Observable<BaseData> {
        return repository.cancelPayOrder(token,order_goods_id,type).convertT()
    }

    /**
     * Here the password comes last, after type, whereas balancePay takes it before type. Swapping
     * the two still compiles, since both are Strings.
     */
    override fun balancePayOrder(
        token: String,
        order_goods_id: String,
        type: String,
        post_pay_password: String
    ):Observable<BaseData> {
        return repository.balancePayOrder(token,order_goods_id,type,post_pay_password).convertT()
    }

    /**
     * This lookup is keyed by log_id, and getChargeOffIntegralDetail below uses exchange_log_id,
     * instead of an order id.
     */
    override fun getChargeOffWinGoodDetail(token: String, log_id: String): Observable<WinGood> {
        return repository.getChargeOffWinGoodDetail(token,log_id).convert()
    }

    override fun getChargeOffIntegralDetail(token: String, exchange_log_id: String): Observable<ChargeOffIntegral> {
        return repository.getChargeOffIntegralDetail(token,exchange_log_id).convert()
    }

    /**
     * Both payment config calls take the same four Strings. This one yields a WxPayConfig entity,
     * while getAliPayConfig yields a plain String.
     */
    override fun getWxPayConfig(token: String, order_id: String, type: String, order_type: String): Observable<WxPayConfig> {
        return repository.getWxPayConfig(token, order_id, type,order_type).convert()
    }

    override fun getAliPayConfig(token: String, order_id: String, type: String, order_type: String): Observable<String> {
        return repository.getAliPayConfig(token, order_id, type,order_type).convert()
    }


}
