package com.jalvafen.data.api

import com.prinoza.baselibrary.data.protocol.BaseResp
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

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Description: 提交订单接口
 */
interface OrderApi {

    /**
     * 提交订单
     *
     * @param address_id 收货地址ID
     * @param type 下单类型:0-直接下单，1-购物车下单，默认0
     * @param goods_num 商品数量
     * @param goods_type_id 商品属性ID
     * @param goods_id 商品ID
     * @param order_id 配型单ID
     * @param cart_id 购物车ID，多个用逗号隔开
     * @param share_user_id 分享人ID
     * @param suid 支付好友ID，不使用积分为0
     */
    @POST("Home/Order/submitCartOrder")
    @FormUrlEncoded
    fun orderCommit(@Field("token") token: String,
                    @Field("address_id") address_id: String,
                    @Field("type") type: String,
                    @Field("goods_num") goods_num: String,
                    @Field("goods_type_id") goods_type_id: String,
                    @Field("goods_id") goods_id: String,
                    @Field("order_id") order_id: String,
                    @Field("cart_id") cart_id: String,
                    @Field("share_user_id") share_user_id: String,
                    @Field("suid") suid: Int, //不使用积分为0
                    @Field("delivery_type") delivery_type: Int,
                    @Field("delivery_fee") delivery_fee: String
    ): Observable<BaseResp<String>>

    /**
     * 提交订单
     *
     * @param address_id 收货地址ID
     * @param type 下单类型:0-直接下单，1-购物车下单，默认0
     * @param goods_num 商品数量
     * @param goods_type_id 商品属性ID
     * @param goods_id 商品ID
     * @param order_id 配型单ID
     * @param cart_id 购物车ID，多个用逗号隔开
     * @param share_user_id 分享人ID
     */
    @POST("Home/Order/submitCartOrder")
    @FormUrlEncoded
    fun orderCommit(@Field("token") token: String,
                    @Field("address_id") address_id: String,
                    @Field("type") type: String,
                    @Field("goods_num") goods_num: String,
                    @Field("goods_type_id") goods_type_id: String,
                    @Field("goods_id") goods_id: String,
                    @Field("order_id") order_id: String,
                    @Field("cart_id") cart_id: String,
                    @Field("share_user_id") share_user_id: String,
                    @Field("delivery_type") delivery_type: Int,
                    @Field("delivery_fee") delivery_fee: String
    ): Observable<BaseResp<String>>


    /**
     * 支付宝支付
     *
     * @param order_id 订单ID
     * @param type 支付类型 0-优惠券、1-订单、2-液态钻、默认1
     * @param order_type 订单类型 0-商品订单；1-预约订单；2-挂号订单；默认0
     */
    @POST("Home/Alipays/pay")
    @FormUrlEncoded
    fun getAliPayConfig(@Field("token") token: String,
                        @Field("order_id") order_id: String,
                        @Field("type") type: String,
                        @Field("order_type") order_type: String
    ): Observable<BaseResp<String>>


    /**
     * 微信支付
     *
     * @param order_id 订单ID
     * @param type 支付类型 0-优惠券、1-订单
     * @param order_type 订单类型 0-商品订单；1-预约订单；2-挂号订单；默认0
     */
    @POST("Home/Wxpays/pay")
    @FormUrlEncoded
    fun getWxPayConfig(@Field("token") token: String,
                       @Field("order_id") order_id: String,
                       @Field("type") type: String,
                       @Field("order_type") order_type: String
    ): Observable<BaseResp<WxPayConfig>>


    /**
     * 订单-余额支付
     * @param order_id 订单ID，多个逗号隔开
     * @param post_pay_password 支付密码
     * @param type 类型 1、商城订单 2、希得订单 3、挂号订单
     */
    @POST("Home/Order/shopPay")
    @FormUrlEncoded
    fun balancePay(@Field("token") token: String,
                   @Field("order_id") order_id: String,
                   @Field("post_pay_password") post_pay_password: String,
                   @Field("type") type: String
    ): Observable<BaseData>
    /**
     * 订单-余额支付
     * @param order_id 订单ID，多个逗号隔开
     * @param post_pay_password 支付密码
     * @param type 类型 1、商城订单 2、希得订单 3、挂号订单
     * @param suid 不使用积分为0
     */
    @POST("Home/Order/shopPay")
    @FormUrlEncoded
    fun balancePayByJf(@Field("token") token: String,
                   @Field("order_id") order_id: String,
                   @Field("post_pay_password") post_pay_password: String,
                   @Field("type") type: String,
                       @Field("suid") suid:Int
    ): Observable<BaseData>

    /**
     * 订单-余额支付(在我的--->全部订单--->待付款--->余额支付)
     * @param order_goods_id 订单ID，多个逗号隔开
     * @param type 类型 1、商城订单 2、希得订单 3、挂号订单
     * @param post_pay_password 支付密码
     */
    @POST("Home/Order/shoppaied")
    @FormUrlEncoded
    fun balancePayOrder(@Field("token") token: String,
                        @Field("order_goods_id") order_goods_id: String,
                        @Field("type") type: String,
                        @Field("post_pay_password") post_pay_password: String
    ): Observable<BaseData>


    /**
     * 删除订单
     * @param order_goods_id 订单ID，多个逗号隔开
     * @param order_type 类型 1、全部删除  留空时删除已完成或已取消 2、商城订单 3、希得订单
     */
    @POST("Home/UserCenter/deleteOrder")
    @FormUrlEncoded
    fun deleteOrder(@Field("token") token: String,
                    @Field("order_goods_id") order_goods_id: String,
                    @Field("order_type") order_type: String
    ): Observable<BaseData>


    /**
     * 取消支付订单/取消订单
     * @param order_goods_id 订单ID，多个逗号隔开
     * @param type 1、商城订单 2、希得订单
     */
    @POST("Home/UserCenter/cancelPayOrder")
    @FormUrlEncoded
    fun cancelPayOrder(@Field("token") token: String,
                       @Field("order_goods_id") order_goods_id: String,
                       @Field("type") type: String
    ): Observable<BaseData>

    /**
     * 查看物流
     * @param order_goods_id 订单ID，多个逗号隔开
     * @param type 1、商城订单
     */
    @POST("Home/UserCenter/checkOrder")
    @FormUrlEncoded
    fun checkOrder(@Field("token") token: String,
                   @Field("order_goods_id") order_goods_id: String,
                   @Field("type") type: String
    ): Observable<BaseData>

    /**
     * 获取商城订单
     * @param page 页数，默认为1
     * @param order_status 1待付款 2待发货 3待收货 4待评价 0已完成 100已取消 101全部 ,默认为全部
     */
    @POST("Home/UserCenter/getShopOrderList")
    @FormUrlEncoded
    fun getMallOrders(
        @Field("token") token: String,
        @Field("page") page: Int,
        @Field("order_status") order_status: String
    ): Observable<BaseResp<List<MallOrder>>>

    /**
     * 获取心愿订单
     * @param page 页数，默认为1
     * @param order_status 1待付款 2待发货 3待收货 4待评价 0已完成 100已取消 101全部 ,默认为全部
     */
    @POST("Home/UserCenter/getWishOrderList")
    @FormUrlEncoded
    fun getWishOrders(
        @Field("token") token: String,
        @Field("page") page: Int,
        @Field("order_status") order_status: String
    ): Observable<BaseResp<List<MallOrder>>>


    /**
     * 获取希德订单
     * @param page 页数，默认为1
     * @param order_status 1待付款 2待发货 3待收货 4待评价 0已完成 100已取消 101全部 ,默认为全部
     */
    @POST("Home/UserCenter/getXdbOrderList")
    @FormUrlEncoded
    fun getXiDeOrders(
        @Field("token") token: String,
        @Field("page") page: Int,
        @Field("order_status") order_status: String
    ): Observable<BaseResp<List<MallOrder>>>

    /**
     * 获取我的预约订单(待付款、待确认、待就诊 同一个接口)
     * @param order_status 1待付款 2待确认 3待完成 0已完成 100已取消 101全部 ,默认为全部
     */
    @POST("Home/UserCenter/getMyAppoint")
    @FormUrlEncoded
    fun getMyAppoint(
        @Field("token") token: String,
        @Field("order_status") order_status: String
    ): Observable<BaseResp<List<DoctorAppointed>>>


    /**
     * 订单评价
     * @param order_goods_id 订单ID
     * @param content 评价内容
     * @param service_score 服务评分
     * @param goods_score 产品评分
     */
    @POST("Home/UserCenter/submitOrderEvaluation")
    @FormUrlEncoded
    fun evaluateOrder(@Field("token") token: String,
                      @Field("order_goods_id") order_goods_id: String,
                      @Field("content") content: String,
                      @Field("service_score") service_score: Float,
                      @Field("goods_score") goods_score: Float
    ): Observable<BaseData>

    /**
     * 获取线下(商品)订单详情
     * @param order_goods_id 订单ID
     */
    @POST("Home/UserCenter/getOfflineOrderinfo")
    @FormUrlEncoded
    fun getOrderVirtualDetail(@Field("token") token: String,
                              @Field("order_goods_id") order_goods_id: String
    ): Observable<BaseResp<OrderVirtualDetail>>

    /**
     * 获取线下(商品)核销码订单详情
     * @param order_goods_id 订单ID
     */
    @POST("Home/UserCenter/getShopOrderCheckInfo")
    @FormUrlEncoded
    fun getChargeOffProductOrderDetail(@Field("token") token: String,
                              @Field("order_goods_id") order_goods_id: String
    ): Observable<BaseResp<ChargeOffOrderDetail>>

    /**
     * 获取线上(商品)订单详情
     * @param order_goods_id 订单ID
     */
    @POST("Home/UserCenter/getOnlineOrderInfo")
    @FormUrlEncoded
    fun getOrderRealDetail(@Field("token") token: String,
                              @Field("order_goods_id") order_goods_id: String
    ): Observable<BaseResp<OrderVirtualDetail>>

    /**
     * 获取挂号详情
     * @param order_goods_id 订单ID
     */
    @POST("Home/UserCenter/getAppointInfo")
    @FormUrlEncoded
    fun getOrderDoctorDetail(@Field("token") token: String,
                             @Field("order_goods_id") order_goods_id: String
    ): Observable<BaseResp<OrderDoctorDetail>>

    /**
     * 获取挂号表核销码订单详情
     * @param order_goods_id 订单ID
     */
    @POST("Home/UserCenter/getCheckDoctorOrderInfo")
    @FormUrlEncoded
    fun getChargeOffDoctorOrderDetail(@Field("token") token: String,
                             @Field("order_goods_id") order_goods_id: String
    ): Observable<BaseResp<ChargeOffDoctorDetail>>


    /**
     * 获取希德订单详情
     * @param order_goods_id 订单ID
     */
    @POST("Home/UserCenter/getXideOrderInfo")
    @FormUrlEncoded
    fun getOrderXiDeDetail(@Field("token") token: String,
                           @Field("order_goods_id") order_goods_id: String
    ): Observable<BaseResp<OrderXiDeDetail>>

    /**
     * 获取希德核销码订单详情
     * @param order_goods_id 订单ID
     */
    @POST("Home/UserCenter/getCheckXideOrderInfo")
    @FormUrlEncoded
    fun getChargeOffXiDeOrderDetail(@Field("token") token: String,
                           @Field("order_goods_id") order_goods_id: String
    ): Observable<BaseResp<OrderXiDeDetail>>

    /**
     * 确认收货
     * @param order_goods_id 订单ID
     */
    @POST("Home/UserCenter/takeGoodsHandle")
    @FormUrlEncoded
    fun confirmReceived(@Field("token") token: String,
                        @Field("order_goods_id") order_goods_id: String
    ): Observable<BaseData>


    /**
     * 申请退款
     * @param order_goods_id 订单ID
     * @param order_type 1、心愿订单 2、购物订单 3、希得订单 4、就医订单 5、大礼包订单
     * @param refund_reason 退款原因
     * @param refund_state 1:未收到货(未发货) 2:已收到货
     */
    @POST("Home/UserCenter/refundOrder")
    @FormUrlEncoded
    fun refundOrder(@Field("token") token: String,
                    @Field("order_goods_id") order_goods_id: String,
                    @Field("order_type") order_type: String,
                    @Field("refund_reason") refund_reason: String,
                    @Field("refund_state") refund_state: String
    ): Observable<BaseData>

    /**
     * 订单挂号评价
     * @param order_goods_id 订单ID
     * @param content 评价内容
     * @param score 服务评分
     */
    @POST("Home/UserCenter/doctorEvaluationHandle")
    @FormUrlEncoded
    fun orderDoctorEvaluate(@Field("token") token: String,
                            @Field("order_goods_id") order_goods_id: String,
                            @Field("score") score: String,
                            @Field("content") content: String
    ): Observable<BaseData>

    /**
     * 线下产品订单-核销操作/线下服务订单-核销码
     * @param gs_id
     * @param user_id
     */
    @POST("Home/UserCenter/checkCensus")
    @FormUrlEncoded
    fun chargeOffCheck(@Field("token") token: String,
                        @Field("gs_id") gs_id: String,
                        @Field("user_id") user_id: String
    ): Observable<BaseData>

    /**
     * 转积分兑换订单-核销码
     * @param exchange_log_id 积分兑换自增ID
     */
    @POST("Home/UserCenter/getCheckScoreOrderInfo")
    @FormUrlEncoded
    fun getChargeOffIntegralDetail(@Field("token") token: String,
                                   @Field("exchange_log_id") exchange_log_id: String
    ): Observable<BaseResp<ChargeOffIntegral>>

    /**
     * 中奖奖品-核销码
     * @param log_id 中奖ID
     */
    @POST("Home/DrawPrize/getCheckPrizeInfo")
    @FormUrlEncoded
    fun getChargeOffWinGoodDetail(@Field("token") token: String,
                                  @Field("log_id") log_id: String
    ): Observable<BaseResp<WinGood>>

}
