/*
 * Declares optional callbacks for the exchange outcome, the score goods list and detail, the
 * user's gifts and a single gift order.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.MyGift
import com.jalvafen.data.entity.MyGiftOrder
import com.jalvafen.data.entity.ScoreGoods
import com.jalvafen.data.entity.ScoreGoodsDetail

/**
 * Each method has an empty default body; onExchangeResult carries no data, so a success signal is
 * all the implementer receives.
 */
interface ExchangeView : BaseView {
    /**
     * 表示已经兑换成功
     */
    fun onExchangeResult() {}

    /**
     * 获取福利积分商品的数据
     */
    fun onGoodListResult(result: ScoreGoods) {}

    /**
     * 根据ID得到商品的详细信息
     */
    fun onGoodDetailResult(result: ScoreGoodsDetail) {}

    /**
     * 返回用户已经获得的奖励列表
     */
    fun onGiftListResult(result: List<MyGift>) {}

    /**
     * 根据兑换信息返回具体奖励信息
     */
    fun onGiftInfoResult(result: MyGiftOrder) {}


}
