/*
 * Drives the vaccine screens: browsing, ordering, payment, refunds, subscriptions, order checks
 * and evaluations. Each call goes to VaccineServiceImpl, and its typed result goes to one matching
 * VaccineListView callback. Every method starts with checkNetWork and returns without any callback
 * when that check fails. Most methods then call showLoading. getVaccineType never does, and the
 * order-detail and order-list fetches do so only when show is true. Requests run through excute
 * with a BaseSubscriber bound to mView and lifecycleProvider, and each onNext calls super before
 * notifying the view.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.VaccineBean
import com.jalvafen.data.entity.VaccineEvaluate
import com.jalvafen.data.entity.VaccineOrderBean
import com.jalvafen.data.entity.VaccineType
import com.jalvafen.data.entity.WxPayConfig
import com.jalvafen.presenter.view.VaccineListView
import com.jalvafen.service.impl.VaccineServiceImpl

import javax.inject.Inject

class VaccineListPresenter @Inject constructor() : BasePresenter<VaccineListView>() {

    /**
     * Set by injection after construction. Every method reads it, so a call made before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var vaccineServiceImpl :VaccineServiceImpl

    /**
     * Pays from the account balance using the pay password. The whole VaccineOrderBean reply is
     * passed to onBalanceResult. vid, num and appointTime are the same three values the two
     * pay-config calls below take.
     */
    fun balancePay(vid :Int,num :Int,post_pay_password :String,appointTime :String){
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        excute(vaccineServiceImpl.balancePay(vid, num, post_pay_password, appointTime),object: BaseSubscriber<VaccineOrderBean>(mView) {
            override fun onNext(t: VaccineOrderBean) {
                super.onNext(t)
                mView.onBalanceResult(t)
            }
        },lifecycleProvider)
    }

    fun getWxPayConfig(vid :Int, num :Int,appointTime :String){
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        excute(vaccineServiceImpl.getWxPayConfig(vid, num,appointTime),object: BaseSubscriber<WxPayConfig>(mView) {
            override fun onNext(t: WxPayConfig) {
                super.onNext(t)
                mView.onWxResult(t)
            }
        },lifecycleProvider)
    }

    /**
     * Unlike getWxPayConfig, which yields a WxPayConfig object, the Alipay config arrives as a
     * plain String and is passed on unchanged.
     */
    fun getAliPayConfig(vid :Int, num :Int,appointTime :String){
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        excute(vaccineServiceImpl.getAliPayConfig(vid, num,appointTime),object: BaseSubscriber<String>(mView) {
            override fun onNext(t: String) {
                super.onNext(t)
                mView.onAliResult(t)
            }
        },lifecycleProvider)
    }

    fun refundOrder(order_goods_id :Int,refund_reason :String){
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        excute(vaccineServiceImpl.refundOrder(order_goods_id, refund_reason),object: BaseSubscriber<BaseData>(mView) {
            override fun onNext(t: BaseData) {
                super.onNext(t)
                // Only the msg text reaches the view, as with the refund-unrelated BaseData
                // replies that pass msg elsewhere; the other BaseData methods in this class pass
                // the whole object.
                mView.onRefundResult(t.msg)
            }
        },lifecycleProvider)
    }

    fun getVaccineType(){
        if (!checkNetWork()) {
            return
        }
        // showLoading is skipped here. Apart from the show=false paths below, this is the only
        // method in the class that skips it.
        excute(vaccineServiceImpl.getVaccineType(),object: BaseSubscriber<MutableList<VaccineType>>(mView) {
            override fun onNext(t: MutableList<VaccineType>) {
                super.onNext(t)
                mView.onGetVaccineType(t)
            }
        },lifecycleProvider)
    }

    /**
     * page is passed straight through, and the presenter keeps no list state. onGetVaccineList
     * receives only this page's items, so any appending to earlier pages happens in the view.
     */
    fun getVaccineList(typeId :Int,page :Int){
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        excute(vaccineServiceImpl.getVaccineList(typeId,page),object: BaseSubscriber<MutableList<VaccineBean>>(mView) {
            override fun onNext(t: MutableList<VaccineBean>) {
                super.onNext(t)
                mView.onGetVaccineList(t)
            }
        },lifecycleProvider)
    }

    fun getVaccineDetail(id :Int){
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        excute(vaccineServiceImpl.getVaccineDetail(id),object: BaseSubscriber<VaccineBean>(mView) {
            override fun onNext(t: VaccineBean) {
                super.onNext(t)
                mView.onGetVaccineDetail(t)
            }
        },lifecycleProvider)
    }

    fun getVaccineOrderDetail(id :Int,show :Boolean){
        if (!checkNetWork()) {
            return
        }
        // show decides only whether loading is shown. The request and the onGetVaccineOrderDetail
        // callback happen either way.
        if(show)mView.showLoading()
        excute(vaccineServiceImpl.getVaccineOrderDetail(id),object: BaseSubscriber<VaccineOrderBean>(mView) {
            override fun onNext(t: VaccineOrderBean) {
                super.onNext(t)
                mView.onGetVaccineOrderDetail(t)
            }
        },lifecycleProvider)
    }

    fun appointVaccineOrder(order_id :Int,appointment_at :String){
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        excute(vaccineServiceImpl.appointVaccineOrder(order_id,appointment_at),object: BaseSubscriber<VaccineOrderBean>(mView) {
            override fun onNext(t: VaccineOrderBean) {
                super.onNext(t)
                mView.onAppointVaccineOrder(t)
            }
        },lifecycleProvider)
    }

    fun getVaccineOrderList(page :Int,state :Int,show: Boolean){
        if (!checkNetWork()) {
            return
        }
        // Only the loading state depends on show; page and state go to the service unchanged. For
        // example, getVaccineOrderList(2, 1, false) asks for page 2 of state 1 without showing
        // loading.
        if(show)mView.showLoading()
        excute(vaccineServiceImpl.getVaccineOrderList(page, state),object: BaseSubscriber<MutableList<VaccineOrderBean>>(mView) {
            override fun onNext(t: MutableList<VaccineOrderBean>) {
                super.onNext(t)
                mView.onGetVaccineOrderList(t)
            }
        },lifecycleProvider)
    }

    fun addVaccineSubscribe(vid :Int){
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        excute(vaccineServiceImpl.addVaccineSubscribe(vid),object: BaseSubscriber<BaseData>(mView) {
            override fun onNext(t: BaseData) {
                super.onNext(t)
                // The full BaseData reply is forwarded, not just its msg.
                mView.onAddVaccineSubscribeList(t)
            }
        },lifecycleProvider)
    }

    fun removeVaccineSubscribe(vid :Int){
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        excute(vaccineServiceImpl.removeVaccineSubscribe(vid),object: BaseSubscriber<BaseData>(mView) {
            override fun onNext(t: BaseData) {
                super.onNext(t)
                // The anonymous subscriber captures vid and hands it back with the reply, so the
                // view knows which item was unsubscribed. addVaccineSubscribe returns only the
                // BaseData.
                mView.onRemoveVaccineSubscribeList(t,vid)
            }
        },lifecycleProvider)
    }

    /**
     * Both scores are Floats and are passed on without any range check here. The whole BaseData,
     * not just msg, goes to onEvaluateResult.
     */
    fun evaluateVaccine(order_id :Int,content :String,service_score :Float,goods_score :Float){
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        excute(vaccineServiceImpl.evaluateVaccine(order_id, content, service_score, goods_score),object: BaseSubscriber<BaseData>(mView) {
            override fun onNext(t: BaseData) {
                super.onNext(t)
                mView.onEvaluateResult(t)
            }
        },lifecycleProvider)
    }

    /**
     * Fetches one page of evaluations per call for one goods_id. Nothing here merges the pages.
     */
    fun getVaccineEvaluate(goods_id :Int,page: Int) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        excute(vaccineServiceImpl.getVaccineEvaluate(goods_id, page), object : BaseSubscriber<MutableList<VaccineEvaluate>>(mView) {
            override fun onNext(t: MutableList<VaccineEvaluate>) {
                super.onNext(t)
                mView.onEvaluateListResult(t)
            }
        }, lifecycleProvider)
    }

    /**
     * order_id and vaccineNo are sent unchanged, and the full BaseData reply reaches
     * onCheckResult.
     */
    fun checkOrder(order_id :Int,vaccineNo :String) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        excute(vaccineServiceImpl.checkOrder(order_id, vaccineNo), object : BaseSubscriber<BaseData>(mView) {
            override fun onNext(t: BaseData) {
                super.onNext(t)
                mView.onCheckResult(t)
            }
        }, lifecycleProvider)
    }
}
