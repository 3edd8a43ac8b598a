/*
 * Handles a score exchange flow: listing goods from scoreShop, loading one item's detail,
 * exchanging an item, listing gifts from getMyScoreGoods and loading one exchange record. Every
 * method checks the network, shows the loading indicator, runs one LuckDrawServiceImpl call
 * through excute bound to lifecycleProvider and passes the result to its own view callback. The
 * presenter keeps no state between calls, so the ids for detail and exchange requests must come
 * from the caller.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.MyGift
import com.jalvafen.data.entity.MyGiftOrder
import com.jalvafen.data.entity.ScoreGoods
import com.jalvafen.data.entity.ScoreGoodsDetail
import com.jalvafen.presenter.view.ExchangeView
import com.jalvafen.service.impl.LuckDrawServiceImpl

import javax.inject.Inject

class ExchangePresenter @Inject constructor() : BasePresenter<ExchangeView>() {

    @Inject
    lateinit var luckDrawServiceImpl: LuckDrawServiceImpl

    /**
     * p is a String here and is passed to scoreShop unchanged, unlike the Int p of the doctor
     * presenters.
     */
    fun getScoreGoods(p: String) {
        if (!checkNetWork()) return
        mView.showLoading()
        excute(luckDrawServiceImpl.scoreShop(p), object : BaseSubscriber<ScoreGoods>(mView) {
            override fun onNext(t: ScoreGoods) {
                super.onNext(t)
                mView.onGoodListResult(t)
            }
        }, lifecycleProvider)
    }

    fun getScoreGoodsInfo(score_goods_id: String) {
        if (!checkNetWork()) return
        mView.showLoading()
        excute(luckDrawServiceImpl.getScoreGoodsInfo(score_goods_id), object : BaseSubscriber<ScoreGoodsDetail>(mView) {
            override fun onNext(t: ScoreGoodsDetail) {
                super.onNext(t)
                mView.onGoodDetailResult(t)
            }
        }, lifecycleProvider)
    }

    fun exchangeScoreGoods(score_goods_id: String) {
        if (!checkNetWork()) return
        mView.showLoading()
        // The exchange response body is never read; onExchangeResult takes no arguments, so the
        // view only learns that onNext ran.
        excute(luckDrawServiceImpl.exchangeScoreGoods(score_goods_id), object : BaseSubscriber<BaseData>(mView) {
            override fun onNext(t: BaseData) {
                super.onNext(t)
                mView.onExchangeResult()
            }
        }, lifecycleProvider)
    }

    /**
     * Passes p to getMyScoreGoods as given and forwards the returned list unchanged, including an
     * empty one.
     */
    fun getMyScoreGoods(p: String) {
        if (!checkNetWork()) return
        mView.showLoading()
        excute(luckDrawServiceImpl.getMyScoreGoods(p), object : BaseSubscriber<List<MyGift>>(mView) {
            override fun onNext(t: List<MyGift>) {
                super.onNext(t)
                mView.onGiftListResult(t)
            }
        }, lifecycleProvider)
    }

    fun getScoreOrderInfo(exchange_log_id: String) {
        if (!checkNetWork()) return
        mView.showLoading()
        // exchange_log_id selects a single record, whose detail goes to onGiftInfoResult.
        excute(luckDrawServiceImpl.getScoreOrderInfo(exchange_log_id), object : BaseSubscriber<MyGiftOrder>(mView) {
            override fun onNext(t: MyGiftOrder) {
                super.onNext(t)
                mView.onGiftInfoResult(t)
            }
        }, lifecycleProvider)
    }

}
