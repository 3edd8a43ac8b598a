/*
 * Declares the score shop, red envelope guessing, prize draw and wave calls, each returning an
 * RxJava Observable. Ids and pages travel as Strings. The exchange_log_id and log_id names here
 * match the keys that OrderService takes for its charge-off lookups.
 */
package com.jalvafen.service

import com.prinoza.baselibrary.rx.BaseData
import com.jalvafen.data.entity.LuckDraw
import com.jalvafen.data.entity.LuckDrawInfo
import com.jalvafen.data.entity.LuckDrawRecord
import com.jalvafen.data.entity.LuckGift
import com.jalvafen.data.entity.MyGift
import com.jalvafen.data.entity.MyGiftOrder
import com.jalvafen.data.entity.ScoreGoods
import com.jalvafen.data.entity.ScoreGoodsDetail
import com.jalvafen.data.entity.Shock
import com.jalvafen.data.entity.ShockInfo

import io.reactivex.Observable

interface LuckDrawService{
    //积分兑换
    fun scoreShop(p:String):Observable<ScoreGoods>
    fun getScoreGoodsInfo(score_goods_id:String):Observable<ScoreGoodsDetail>
    fun exchangeScoreGoods(score_goods_id:String):Observable<BaseData>
    fun getMyScoreGoods(p:String):Observable<List<MyGift>>
    /**
     * getScoreOrderInfo and getCheckScoreOrderInfo take the same exchange_log_id; the first emits
     * MyGiftOrder, the second a bare String.
     */
    fun getScoreOrderInfo(exchange_log_id:String):Observable<MyGiftOrder>
    fun getCheckScoreOrderInfo(exchange_log_id:String):Observable<String>
//猜红包
    fun getGiftActionList(p:String):Observable<List<Shock>>
    fun getGiftActionDetail(ac_id:String):Observable<ShockInfo>
    /**
     * isApply and applyGiftAction share ac_id, and the apply call adds nickname, mobile and
     * due_date.
     */
    fun isApply(ac_id:String):Observable<String>
    fun applyGiftAction(ac_id:String,nickname:String,mobile:String,due_date:String):Observable<String>
    //    卖牙刷活动
    fun getDrawPrizeList(type:String,p:String):Observable<List<LuckDraw>>
    fun getDrawPrizeInfo(draw_id:String):Observable<LuckDrawInfo>
    fun getDrawRecord(p:String):Observable<List<LuckDrawRecord>>
    fun drawPrizeAction(draw_id:String):Observable<String>
    fun receivePrize(log_id: String):Observable<LuckGift>
    //    摇奖
    fun waveTimeSubmit(wave_scan_id:String,wave_scan_num:String):Observable<Int>
    fun checkActivityBegin(wave_scan_id:String):Observable<String>
    /**
     * Uses the same wave_scan_id as checkActivityBegin and waveTimeSubmit.
     */
    fun JoinWave(wave_scan_id:String):Observable<BaseData>
}
