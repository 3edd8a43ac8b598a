/*
 * Wraps the order, payment, refund, review and charge-off endpoints of the OrderApi Retrofit
 * interface behind one injectable class, so callers never touch the HTTP layer directly. Every
 * method follows the same path: it asks RetrofitFactory.instance for an OrderApi implementation,
 * calls the endpoint of the same name, and passes its arguments through unchanged and in the same
 * order. The result is an RxJava Observable returned to the caller untouched. Calls that fetch
 * data yield BaseResp wrapping an entity or list. Calls that only perform an action yield
 * BaseData. The repository keeps no state, so calls need no ordering among themselves.
 */
package com.jalvafen.data.repository

import com.prinoza.baselibrary.data.net.RetrofitFactory
import com.prinoza.baselibrary.data.protocol.BaseResp
import com.prinoza.baselibrary.rx.BaseData
import com.jalvafen.data.api.OrderApi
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

import javax.inject.Inject

class OrderRepository @Inject constructor() {
    /**
     * 获取订单列表
     * order_status  0=未支付 1=待发货 2=待收货 4=完成 5=评价  8=全部
     */
    fun getMallOrders(
        token: String,
        page: Int,
        order_status: String
    ): Observable<BaseResp<List<MallOrder>>> =
        RetrofitFactory.instance.create(OrderApi::class.java).getMallOrders(
            token,
            page,
            order_status
        )

    /**
     * 余额支付
     * type  O:商城 P:开暖 T:测 L:喜豆 D:充值
     */
    fun balancePay(
        token: String,
        order_id: String,
        post_pay_password: String,
        type: String
    ): Observable<BaseData> =
        RetrofitFactory.instance.create(OrderApi::class.java).balancePay(
            token,
            order_id,
            post_pay_password,
            type
        )

    /**
     * 余额支付(积分)
     * type  O:商城 P:开暖 T:测 L:喜豆 D:充值
     */
    fun balancePayByJf(
        token: String,
        order_id: String,
        post_pay_password: String,
        type: String,
        suid: Int
    ): Observable<BaseData> =
        RetrofitFactory.instance.create(OrderApi::class.java).balancePayByJf(
            token,
            order_id,
            post_pay_password,
            type,
            suid
        )

    /**
     * 下单
     * type 订单类型(商品:Goods 拼团:Group 砍价:Cut_price)
     * goods_num 商品数量
     * goods_type_id  类型id
     * goods_id  商品id
     * order_id  订单id
     * cart_id  购物车id
     * share_user_id  分享着id
     * delivery_type  发货方式 1:快递邮寄 2:到店自提
     * delivery_fee 邮费
     */
    fun orderCommit(
        token: String,
        address_id: String,
        type: String,
        goods_num: String,
        goods_type_id: String,
        goods_id: String,
        order_id: String,         //当type为Cut_price时传此值
        cart_id: String,
        share_user_id: String,
        delivery_type: Int,
        delivery_fee: String
    ): Observable<BaseResp<String>> =
        RetrofitFactory.instance.create(OrderApi::class.java).orderCommit(
            token,
            address_id,
            type,
            goods_num,
            goods_type_id,
            goods_id,
            order_id,
            cart_id,
            share_user_id,
            delivery_type,
            delivery_fee
        )

    /**
     * This overload differs from the one above only by the extra suid: Int, which sits between
     * share_user_id and delivery_type. It forwards to an OrderApi.orderCommit taking twelve
     * arguments, while the other forwards to the one taking eleven. Kotlin picks between the two
     * by argument count: passing eleven values selects the version without suid, and passing
     * twelve selects this one. suid and delivery_type are both Int, so a positional call that
     * swaps them still compiles and silently sends each value under the other name. For example,
     * passing 2 then 1 posts suid=2 and delivery_type=1, which reads as express delivery under the
     * codes documented above. Named arguments avoid this. The same suid-as-extra-Int pattern
     * distinguishes balancePayByJf from balancePay.
     */
    fun orderCommit(
        token: String,
        address_id: String,
        type: String,
        goods_num: String,
        goods_type_id: String,
        goods_id: String,
        order_id: String,         //当type为Cut_price时传此值
        cart_id: String,
        share_user_id: String,
        suid: Int,
        delivery_type: Int,
        delivery_fee: String
    ): Observable<BaseResp<String>> =
        RetrofitFactory.instance.create(OrderApi::class.java).orderCommit(
            token,
            address_id,
            type,
            goods_num,
            goods_type_id,
            goods_id,
            order_id,
            cart_id,
            share_user_id,
            suid,
            delivery_type,
            delivery_fee
        )

    /**
     * 喜德宝订单详情(虚拟)
     * order_goods_id	订单id
     */
    fun getOrderVirtualDetail(
        token: String,
        order_goods_id: String
    ): Observable<BaseResp<OrderVirtualDetail>> =
        RetrofitFactory.instance.create(OrderApi::class.java).getOrderVirtualDetail(
            token,
            order_goods_id
        )

    /**
     * Forwards token, order_goods_id and type unchanged to OrderApi.checkOrder and returns its
     * BaseData Observable. The call carries no typed payload back, so success or failure can only
     * be read from the BaseData envelope once subscribed. Because type is a plain String with no
     * check, any value the caller supplies is sent to the server exactly as given.
     */
    fun checkOrder(
        token: String,
        order_goods_id: String,
        type: String
    ): Observable<BaseData> =
        RetrofitFactory.instance.create(OrderApi::class.java).checkOrder(
            token, order_goods_id, type
        )


    /**
     * 喜德宝订单详情(实物)
     * order_goods_id	订单id
     */
    fun getOrderRealDetail(
        token: String,
        order_goods_id: String
    ): Observable<BaseResp<OrderVirtualDetail>> =
        RetrofitFactory.instance.create(OrderApi::class.java).getOrderRealDetail(
            token,
            order_goods_id
        )

    /**
     * 喜德宝退款申请
    order_type	O:商城 P:开暖 T:测 L:喜豆
    order_goods_id	订单id
    refund_reason	退款原因
    refund_state	退款状态 1:仅退款 2:退货退款
     */
    fun refundOrder(
        token: String,
        order_goods_id: String,
        order_type: String,
        refund_reason: String,
        refund_state: String
    ): Observable<BaseData> =
        RetrofitFactory.instance.create(OrderApi::class.java).refundOrder(
            token,
            order_goods_id,
            order_type,
            refund_reason,
            refund_state
        )

    /**
     * 删除订单
     * order_type	O:商城 P:开暖 T:测 L:喜豆
     * order_goods_id	订单id
     */
    fun deleteOrder(
        token: String,
        order_goods_id: String,
        order_type: String
    ): Observable<BaseData> =
        RetrofitFactory.instance.create(OrderApi::class.java).deleteOrder(
            token,
            order_goods_id,
            order_type
        )


    /**
     * 我的评价
    order_goods_id 订单id
    service_score 服务评分
    goods_score 商品评分
    content 评价内容
     */
    fun evaluateOrder(
        token: String,
        order_goods_id: String,
        content: String,
        service_score: Float,
        goods_score: Float
    ): Observable<BaseData> =
        RetrofitFactory.instance.create(OrderApi::class.java).evaluateOrder(
            token,
            order_goods_id,
            content,
            service_score,
            goods_score
        )

    /**
     * 喜豆订单
     * order_status  2=已送达 5=已核销
     */
    fun getXiDeOrders(
        token: String,
        page: Int,
        order_status: String
    ): Observable<BaseResp<List<MallOrder>>> =
        RetrofitFactory.instance.create(OrderApi::class.java).getXiDeOrders(
            token,
            page,
            order_status
        )

    /**
     * 开暖订单
     * order_status  5=待开暖/待确认 6=已开暖/待评价 8=已完成
     */
    fun getWishOrders(
        token: String,
        page: Int,
        order_status: String
    ): Observable<BaseResp<List<MallOrder>>> =
        RetrofitFactory.instance.create(OrderApi::class.java).getWishOrders(
            token,
            page,
            order_status
        )

    /**
     * 我的预约
    order_status  1=待确认 2=待支付 3=待服务 4=待评价 5=已完成 6=已取消
     */
    fun getMyAppoint(
        token: String,
        order_status: String
    ): Observable<BaseResp<List<DoctorAppointed>>> =
        RetrofitFactory.instance.create(OrderApi::class.java).getMyAppoint(
            token,
            order_status
        )

    /**
     * 订单详情(开暖)
     */
    fun getOrderDoctorDetail(
        token: String,
        order_goods_id: String
    ): Observable<BaseResp<OrderDoctorDetail>> =
        RetrofitFactory.instance.create(OrderApi::class.java).getOrderDoctorDetail(
            token,
            order_goods_id
        )

    /**
     * 喜德宝订单详情
     */
    fun getOrderXiDeDetail(
        token: String,
        order_goods_id: String
    ): Observable<BaseResp<OrderXiDeDetail>> =
        RetrofitFactory.instance.create(OrderApi::class.java).getOrderXiDeDetail(
            token,
            order_goods_id
        )

    /**
     * 扫码核销
     * user_id 扫码人id
     */
    fun chargeOffCheck(
        token: String,
        gs_id: String,
        user_id: String
    ): Observable<BaseData> =
        RetrofitFactory.instance.create(OrderApi::class.java).chargeOffCheck(
            token,
            gs_id,
            user_id
        )

    /**
     * 确认订单
     * order_goods_id 订单id
     */
    fun confirmReceived(
        token: String,
        order_goods_id: String
    ): Observable<BaseData> =
        RetrofitFactory.instance.create(OrderApi::class.java).confirmReceived(
            token,
            order_goods_id
        )

    /**
     * 开暖评价
    order_goods_id 订单id
    score	分
    content	评价
     */
    fun orderDoctorEvaluate(
        token: String,
        order_goods_id: String,
        score: String,
        content: String
    ): Observable<BaseData> =
        RetrofitFactory.instance.create(OrderApi::class.java).orderDoctorEvaluate(
            token,
            order_goods_id,
            score,
            content
        )

    /**
     * 买超市下单类型详情
     */
    fun getChargeOffProductOrderDetail(
        token: String,
        order_goods_id: String
    ): Observable<BaseResp<ChargeOffOrderDetail>> =
        RetrofitFactory.instance.create(OrderApi::class.java).getChargeOffProductOrderDetail(
            token,
            order_goods_id
        )

    /**
     * 买开暖下单类型详情
     */
    fun getChargeOffDoctorOrderDetail(
        token: String,
        order_goods_id: String
    ): Observable<BaseResp<ChargeOffDoctorDetail>> =
        RetrofitFactory.instance.create(OrderApi::class.java).getChargeOffDoctorOrderDetail(
            token,
            order_goods_id
        )

    /**
     * 买喜豆下单类型详情
     */
    fun getChargeOffXiDeOrderDetail(
        token: String,
        order_goods_id: String
    ): Observable<BaseResp<OrderXiDeDetail>> =
        RetrofitFactory.instance.create(OrderApi::class.java).getChargeOffXiDeOrderDetail(
            token,
            order_goods_id
        )

    /**
     * 取消未支付的订单
     * type	O:商城 P:开暖 T:测 L:喜豆
     */
    fun cancelPayOrder(
        token: String,
        order_goods_id: String,
        type: String
    ): Observable<BaseData> =
        RetrofitFactory.instance.create(OrderApi::class.java).cancelPayOrder(
            token,
            order_goods_id,
            type
        )

    /**
     * 余额支付订单
     * type	O:商城 P:开暖 T:测 L:喜豆
     * order_goods_id	订单id
     * post_pay_password	支付密码
     */
    fun balancePayOrder(
        token: String,
        order_goods_id: String,
        type: String,
        post_pay_password: String
    ): Observable<BaseData> =
        RetrofitFactory.instance.create(OrderApi::class.java).balancePayOrder(
            token,
            order_goods_id,
            type,
            post_pay_password
        )

    /**
     * 买测排行版商品详情
     * log_id	记录id
     */
    fun getChargeOffWinGoodDetail(
        token: String,
        log_id: String
    ): Observable<BaseResp<WinGood>> =
        RetrofitFactory.instance.create(OrderApi::class.java).getChargeOffWinGoodDetail(
            token,
            log_id
        )

    /**
     * 积分兑换详情
     * exchange_log_id	积分兑换id
     */
    fun getChargeOffIntegralDetail(
        token: String,
        exchange_log_id: String
    ): Observable<BaseResp<ChargeOffIntegral>> =
        RetrofitFactory.instance.create(OrderApi::class.java).getChargeOffIntegralDetail(
             token,
            exchange_log_id
        )


    /**
     * 唤起微信调起支付参数
     * type 类型 O:商城 P:开暖 T:测 L:喜豆 D:充值
     * order_id 订单id
     * order_type 订单类型 1:订单 2:充值订单
     */
    fun getWxPayConfig(
        token: String,
        order_id: String,
        type: String,
        order_type: String
    ): Observable<BaseResp<WxPayConfig>> =
        RetrofitFactory.instance.create(OrderApi::class.java).getWxPayConfig(
            token,
            order_id,
            type,
            order_type
        )

    /**
     * 唤起支付宝调起支付参数
     * type 类型 O:商城 P:开暖 T:测 L:喜豆 D:充值
     * order_id 订单id
     * order_type 订单类型 1:订单 2:充值订单
     */
    fun getAliPayConfig(
        token: String,
        order_id: String,
        type: String,
        order_type: String
    ): Observable<BaseResp<String>> =
        RetrofitFactory.instance.create(OrderApi::class.java).getAliPayConfig(
            token,
            order_id,
            type,
            order_type
        )

}
