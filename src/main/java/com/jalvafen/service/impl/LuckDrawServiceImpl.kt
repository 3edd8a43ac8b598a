/*
 * Forwards requests for luck draws, gift actions, the score shop and wave scans from the
 * LuckDrawService contract to LuckDrawRepository, and returns the results as Observables. Each
 * method makes one repository call with its arguments in the same order. The result is wrapped
 * with convert when a typed payload is expected. It is wrapped with convertT when only BaseData
 * comes back, which here is exchangeScoreGoods and JoinWave. The injected repository is the only
 * state, and it must be set before the first call.
 */
package com.jalvafen.service.impl

import com.prinoza.baselibrary.ext.convert
import com.prinoza.baselibrary.ext.convertT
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
import com.jalvafen.data.repository.LuckDrawRepository
import com.jalvafen.service.LuckDrawService

import io.reactivex.Observable

import javax.inject.Inject

class LuckDrawServiceImpl @Inject constructor() : LuckDrawService {

    @Inject
    lateinit var repository: LuckDrawRepository

    override fun getGiftActionList(p: String): Observable<List<Shock>> {
        return repository.getGiftActionList(p).convert()
    }

    override fun getGiftActionDetail(ac_id: String): Observable<ShockInfo> {
        return repository.getGiftActionDetail(ac_id).convert()
    }

    /**
     * The four strings are passed by position, so their order here must match applyGiftAction on
     * the repository: ac_id, nickname, mobile, due_date. A swap would not fail to compile.
     */
    override fun applyGiftAction(ac_id: String, nickname: String, mobile: String, due_date: String): Observable<String> {
        return repository.applyGiftAction(ac_id,nickname,mobile,due_date).convert()
    }

    override fun isApply(ac_id: String): Observable<String> {
        return repository.isApply(ac_id).convert()
    }

    /**
     * This returns a single ScoreGoods for a page, not a list.
     */
    override fun scoreShop(p: String): Observable<ScoreGoods> {
        return repository.scoreShop(p).convert()
    }

    override fun getScoreGoodsInfo(score_goods_id: String): Observable<ScoreGoodsDetail> {
        return repository.getScoreGoodsInfo(score_goods_id).convert()
    }

    override fun exchangeScoreGoods(score_goods_id: String): Observable<BaseData> {
        return repository.exchangeScoreGoods(score_goods_id).convertT()
    }

    /**
     * This yields the MyGiftOrder detail for an exchange log. getCheckScoreOrderInfo below takes
     * the same id but yields only a String.
     */
    override fun getScoreOrderInfo(exchange_log_id: String): Observable<MyGiftOrder> {
        return repository.getScoreOrderInfo(exchange_log_id).convert()
    }

    override fun getCheckScoreOrderInfo(exchange_log_id: String): Observable<String> {
        return repository.getCheckScoreOrderInfo(exchange_log_id).convert()
    }

    override fun getDrawPrizeList(type: String, p: String): Observable<List<LuckDraw>> {
        return repository.getDrawPrizeList(type,p).convert()
    }

    override fun getDrawPrizeInfo(draw_id: String): Observable<LuckDrawInfo> {
        return repository.getDrawPrizeInfo(draw_id).convert()
    }

    override fun getMyScoreGoods(p: String): Observable<List<MyGift>> {
        return repository.getMyScoreGoods(p).convert()
    }

    override fun drawPrizeAction(draw_id: String): Observable<String> {
        return repository.drawPrizeAction(draw_id).convert()
    }

    override fun getDrawRecord(p: String): Observable<List<LuckDrawRecord>> {
        return repository.getDrawRecord(p).convert()
    }

    override fun receivePrize(log_id: String): Observable<LuckGift> {
        return repository.receivePrize(log_id).convert()
    }

    override fun checkActivityBegin(wave_scan_id: String): Observable<String> {
        return  repository.checkActivityBegin(wave_scan_id).convert()
    }

    /**
     * wave_scan_num is passed as a String, but the result comes back typed as an Int rather than a
     * String or BaseData.
     */
    override fun waveTimeSubmit(wave_scan_id: String, wave_scan_num: String): Observable<Int> {
        return repository.waveTimeSubmit(wave_scan_id, wave_scan_num).convert()
    }

    /**
     * Unlike the other wave-scan calls, this one returns the BaseData wrapper through convertT.
     */
    override fun JoinWave(wave_scan_id: String): Observable<BaseData> {
        return repository.JoinWave(wave_scan_id).convertT()
    }
}
