/*
 * Wraps the vaccine endpoints of VaccineApi, covering types, listings, subscriptions, orders,
 * payment and evaluations. Each method creates a VaccineApi from RetrofitFactory.getInstance() and
 * returns the call's Observable unchanged. Most methods read LoginUtils.authId at call time and
 * send it as the first argument, so a login must happen before those calls. getVaccineDetail
 * checks the login status and falls back to a guest endpoint when the user is not logged in. Paged
 * calls fix the page size at 10.
 */
package com.jalvafen.data.repository

import com.prinoza.baselibrary.data.net.RetrofitFactory
import com.prinoza.baselibrary.data.protocol.BaseResp
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.utils.LoginUtils
import com.jalvafen.data.api.VaccineApi
import com.jalvafen.data.entity.VaccineBean
import com.jalvafen.data.entity.VaccineEvaluate
import com.jalvafen.data.entity.VaccineOrderBean
import com.jalvafen.data.entity.VaccineType
import com.jalvafen.data.entity.WxPayConfig

import io.reactivex.Observable

import javax.inject.Inject

@Suppress("UNCHECKED_CAST")
class VaccineRepository @Inject constructor(

) {

    /**
     * authId is read when this method runs, not when the repository is built, so it reflects the
     * current login.
     */
    fun getVaccineType():Observable<BaseResp<MutableList<VaccineType>>>{
        return RetrofitFactory
                .getInstance()
                .create(VaccineApi::class.java)
                .getVaccineType(LoginUtils.authId)
    }

    /**
     * This listing sends no authId, only typeId, page and a page size of 10.
     */
    fun getVaccineList(typeId:Int,page:Int):Observable<BaseResp<MutableList<VaccineBean>>>{
        return RetrofitFactory
                .getInstance()
                .create(VaccineApi::class.java)
                .getVaccineList(typeId,page,10)

    }

    fun getVaccineSubscribeList():Observable<BaseResp<MutableList<VaccineBean>>>{
        return RetrofitFactory
                .getInstance()
                .create(VaccineApi::class.java)
                .getVaccineSubscribeList(LoginUtils.authId)
    }

    /**
     * Subscriptions are added and removed by vaccine id vid together with the current authId.
     */
    fun removeVaccineSubscribe(vid: Int):Observable<BaseData>{
        return RetrofitFactory
                .getInstance()
                .create(VaccineApi::class.java)
                .removeVaccineSubscribe(LoginUtils.authId,vid)
    }

    fun addVaccineSubscribe(vid: Int):Observable<BaseData>{
        return RetrofitFactory
                .getInstance()
                .create(VaccineApi::class.java)
                .addVaccineSubscribe(LoginUtils.authId,vid)
    }

    fun refundOrder(order_goods_id:Int,refund_reason:String):Observable<BaseData>{
        return RetrofitFactory
                .getInstance()
                .create(VaccineApi::class.java)
                .refundOrder(LoginUtils.authId,order_goods_id,refund_reason)
    }

    /**
     * Pays from the account balance. The API also receives a fixed 1 between the password and
     * appointTime; getWxPayConfig and getAliPayConfig pass the same fixed value.
     */
    fun balancePay(vid: Int,num:Int,post_pay_password:String,appointTime:String):Observable<BaseResp<VaccineOrderBean>>{
        return RetrofitFactory
                .getInstance()
                .create(VaccineApi::class.java)
                .balancePay(LoginUtils.authId,vid,num,post_pay_password,1,appointTime)
    }

    /**
     * Both scores are sent as Float values exactly as given, with no range check in this method.
     */
    fun evaluateVaccine(order_id: Int,content:String,service_score:Float,goods_score:Float):Observable<BaseData>{
        return RetrofitFactory
                .getInstance()
                .create(VaccineApi::class.java)
                .evaluateVaccine(LoginUtils.authId,order_id,content,service_score,goods_score)
    }

    fun checkOrder(order_id: Int,vaccineNo: String):Observable<BaseData>{
        return RetrofitFactory
                .getInstance()
                .create(VaccineApi::class.java)
                .checkOrder(LoginUtils.authId,order_id,vaccineNo)
    }

    /**
     * Pages through evaluations of goods_id ten at a time.
     */
    fun getVaccineEvaluate(goods_id: Int,page: Int):Observable<BaseResp<MutableList<VaccineEvaluate>>>{
        return RetrofitFactory
                .getInstance()
                .create(VaccineApi::class.java)
                .getVaccineEvaluate(LoginUtils.authId,goods_id,page,10)
    }

    /**
     * The API receives state before page, the reverse of this method's parameters; the page size
     * of 10 is appended last.
     */
    fun getVaccineOrderList(page:Int,state:Int):Observable<BaseResp<MutableList<VaccineOrderBean>>>{
        return RetrofitFactory
                .getInstance()
                .create(VaccineApi::class.java)
                .getVaccineOrderList(LoginUtils.authId,state,page,10)
    }

    /**
     * getLoginStatus chooses the endpoint, so a logged-out user still gets details without authId
     * being sent.
     */
    fun getVaccineDetail(id: Int):Observable<BaseResp<VaccineBean>>{
        return if (LoginUtils.getLoginStatus()) {
            RetrofitFactory
                    .getInstance()
                    .create(VaccineApi::class.java)
                    .getVaccineDetail(LoginUtils.authId, id)
        }else{
            // The guest branch sends only the vaccine id.
            RetrofitFactory
                    .getInstance()
                    .create(VaccineApi::class.java)
                    .getVaccineDetailGuest(id)
        }
    }

    fun getVaccineOrderDetail(id: Int):Observable<BaseResp<VaccineOrderBean>>{
        return RetrofitFactory
                .getInstance()
                .create(VaccineApi::class.java)
                .getVaccineOrderDetail(LoginUtils.authId,id)
    }

    /**
     * Sets appointment_at on an existing order and returns the updated VaccineOrderBean.
     */
    fun appointVaccineOrder(order_id:Int,appointment_at:String):Observable<BaseResp<VaccineOrderBean>>{
        return RetrofitFactory
                .getInstance()
                .create(VaccineApi::class.java)
                .appointVaccineOrder(LoginUtils.authId,order_id,appointment_at)
    }

    /**
     * Takes the same vid, num and appointTime as balancePay but no password, and returns a
     * WxPayConfig for the caller to start payment.
     */
    fun  getWxPayConfig( vid: Int,num:Int,appointTime:String):Observable<BaseResp<WxPayConfig>>{
        return RetrofitFactory
                .getInstance()
                .create(VaccineApi::class.java)
                .getWxPayConfig(LoginUtils.authId,vid,num,1,appointTime)
    }

    /**
     * Unlike getWxPayConfig, the Alipay configuration comes back as a single String, not a
     * structured entity.
     */
    fun getAliPayConfig( vid: Int,num:Int,appointTime:String):Observable<BaseResp<String>>{
        return RetrofitFactory
                .getInstance()
                .create(VaccineApi::class.java)
                .getAliPayConfig(LoginUtils.authId,vid,num,1,appointTime)
    }

}
