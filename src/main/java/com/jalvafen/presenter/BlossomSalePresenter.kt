/*
 * Fetches sale-related data for a BlossomSaleView. Each public method returns early when
 * checkNetWork() is false, calls one injected service, and forwards the result from a
 * BaseSubscriber's onNext to a view callback. Requests go through excute with lifecycleProvider,
 * so callbacks fire after the method has returned. The three services are lateinit fields, so they
 * must be injected before any method runs.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.BloSaleData
import com.jalvafen.data.entity.BrushSalePayedListData
import com.jalvafen.data.entity.GoodDetail
import com.jalvafen.presenter.view.BlossomSaleView
import com.jalvafen.service.impl.BlossomServiceImpl
import com.jalvafen.service.impl.ShoppingServiceImpl
import com.jalvafen.service.impl.UserServiceImpl

import javax.inject.Inject

class BlossomSalePresenter @Inject constructor() : BasePresenter<BlossomSaleView>() {
    @Inject
    lateinit var blossomServiceImpl: BlossomServiceImpl
    @Inject
    lateinit var shoppingServiceImpl: ShoppingServiceImpl
    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    /**
     * Requests the share task, but onNext only runs the base handling, so the view gets no
     * callback. No loading indicator is shown beforehand either.
     */
    fun shareTask() {
        if (!checkNetWork()) return
        userServiceImpl.shareTask()
                .excute(object : BaseSubscriber<BaseData>(mView) {
                    override fun onNext(t: BaseData) {
                        super.onNext(t)
                    }
                }, lifecycleProvider)
    }

    fun getGoodDetail(goods_id: String, token: String) {
        if (!checkNetWork()) return
        shoppingServiceImpl.getGoodDetail(goods_id, token)
                .excute(object : BaseSubscriber<GoodDetail>(mView) {
                    override fun onNext(t: GoodDetail) {
                        super.onNext(t)
                        mView.onDetailResult(t)
                    }
                }, lifecycleProvider)

    }

    /**
     * Shows loading before the request, unlike getGoodDetail, and passes the loaded BloSaleData to
     * onGetSaleData.
     */
    fun getSaleData() {
        if (!checkNetWork()) return
        mView.showLoading()
        blossomServiceImpl.getSaleData()
                .excute(object : BaseSubscriber<BloSaleData>(mView) {
                    override fun onNext(t: BloSaleData) {
                        super.onNext(t)
                        mView.onGetSaleData(t)
                    }
                }, lifecycleProvider)
    }
    /**
     * Loads one page of paid sale entries. p is handed unchanged to the service, and the result
     * goes to onGetPayedListResult.
     */
    fun getSalePayedList(p: Int) {
        if (!checkNetWork()) return
        mView.showLoading()
        blossomServiceImpl.getSalePayedList(p)
                .excute(object : BaseSubscriber<BrushSalePayedListData>(mView) {
                    override fun onNext(t: BrushSalePayedListData) {
                        super.onNext(t)
                        mView.onGetPayedListResult(t)
                    }
                }, lifecycleProvider)
    }
    /**
     * Follows the same flow as getSalePayedList but for unpaid entries. Both return
     * BrushSalePayedListData, so only the callback, onGetToPayListResult, tells the view which
     * list arrived.
     */
    fun getSaleToPayList(p: Int) {
        if (!checkNetWork()) return
        mView.showLoading()
        blossomServiceImpl.getSaleToPayList(p)
                .excute(object : BaseSubscriber<BrushSalePayedListData>(mView) {
                    override fun onNext(t: BrushSalePayedListData) {
                        super.onNext(t)
                        mView.onGetToPayListResult(t)
                    }
                }, lifecycleProvider)
    }
}
