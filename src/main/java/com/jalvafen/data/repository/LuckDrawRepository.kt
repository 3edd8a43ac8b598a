/*
 * Builds LuckDrawApi requests for gift activities, score-shop goods and exchange orders, prize
 * draws with records and prize pickup, and the wave calls that check a start, submit a count and
 * join. Each method takes a new LuckDrawApi proxy from RetrofitFactory.instance and returns its
 * Observable untouched. The auth id or hospital id is read from LoginUtils when the method is
 * called, not when the Observable is subscribed. Arguments are positional Strings, so their order
 * must match LuckDrawApi or the wrong value lands in a slot without a compile error.
 */
package com.jalvafen.data.repository

import com.prinoza.baselibrary.data.net.RetrofitFactory
import com.prinoza.baselibrary.data.protocol.BaseResp
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.utils.LoginUtils
import com.jalvafen.data.api.LuckDrawApi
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
import javax.inject.Inject

class LuckDrawRepository @Inject constructor() {
    /**
     * Sends the hospital id rather than the auth id, as getDrawPrizeList also does.
     */
    fun getGiftActionList(p: String): Observable<BaseResp<List<Shock>>> {
        return RetrofitFactory.instance.create(LuckDrawApi::class.java)
            .getGiftActionList(p, LoginUtils.getHospitalId())
    }

    fun getGiftActionDetail(ac_id: String): Observable<BaseResp<ShockInfo>> {
        return RetrofitFactory.instance.create(LuckDrawApi::class.java)
            .getGiftActionDetail(LoginUtils.getAuthId(), ac_id)
    }

    /**
     * The auth id leads, followed by ac_id, nickname, mobile and due_date in that order. None of
     * them is checked here, so empty strings are passed through as they are.
     */
    fun applyGiftAction(ac_id: String, nickname: String, mobile: String, due_date: String): Observable<BaseResp<String>> {
        return RetrofitFactory.instance.create(LuckDrawApi::class.java)
            .applyGiftActionHandle(LoginUtils.getAuthId(), ac_id, nickname, mobile, due_date)
    }

    fun isApply(ac_id: String): Observable<BaseResp<String>> {
        return RetrofitFactory.instance.create(LuckDrawApi::class.java)
            .isApply(LoginUtils.getAuthId(), ac_id)
    }

    /**
     * scoreShop and getScoreGoodsInfo are the only calls here that send neither id from
     * LoginUtils.
     */
    fun scoreShop(p: String): Observable<BaseResp<ScoreGoods>> {
        return RetrofitFactory.instance.create(LuckDrawApi::class.java).scoreShop(p)
    }

    fun getScoreGoodsInfo(score_goods_id: String): Observable<BaseResp<ScoreGoodsDetail>> {
        return RetrofitFactory.instance.create(LuckDrawApi::class.java).getScoreGoodsInfo(score_goods_id)
    }

    /**
     * Answers with BaseData, while the order lookups after it answer with BaseResp payloads.
     */
    fun exchangeScoreGoods(score_goods_id: String): Observable<BaseData> {
        return RetrofitFactory.instance.create(LuckDrawApi::class.java).exchangeScoreGoods(LoginUtils.getAuthId(), score_goods_id)
    }

    fun getScoreOrderInfo(exchange_log_id: String): Observable<BaseResp<MyGiftOrder>> {
        return RetrofitFactory.instance.create(LuckDrawApi::class.java).getScoreOrderInfo(LoginUtils.getAuthId(), exchange_log_id)
    }

    fun getCheckScoreOrderInfo(exchange_log_id: String): Observable<BaseResp<String>> {
        return RetrofitFactory.instance.create(LuckDrawApi::class.java).getCheckScoreOrderInfo(LoginUtils.getAuthId(), exchange_log_id)
    }

    fun getMyScoreGoods(p: String): Observable<BaseResp<List<MyGift>>> {
        return RetrofitFactory.instance.create(LuckDrawApi::class.java).getMyScoreGoods(LoginUtils.getAuthId(), p)
    }

//luckdraw

    fun getDrawPrizeList(type: String, p: String): Observable<BaseResp<List<LuckDraw>>> {
        // The caller's type and p go first and the hospital id last.
        return RetrofitFactory.instance.create(LuckDrawApi::class.java).getDrawPrizeList(type, p, LoginUtils.getHospitalId())
    }

    fun getDrawPrizeInfo(draw_id: String): Observable<BaseResp<LuckDrawInfo>> {
        return RetrofitFactory.instance.create(LuckDrawApi::class.java).getDrawPrizeInfo(LoginUtils.getAuthId(), draw_id)
    }

    /**
     * The repository method drawPrizeAction calls the API method named action.
     */
    fun drawPrizeAction(draw_id: String): Observable<BaseResp<String>> {
        return RetrofitFactory.instance.create(LuckDrawApi::class.java).action(LoginUtils.getAuthId(), draw_id)
    }

    fun getDrawRecord(p: String): Observable<BaseResp<List<LuckDrawRecord>>> {
        return RetrofitFactory.instance.create(LuckDrawApi::class.java).getDrawRecord(LoginUtils.getAuthId(), p)
    }

    fun receivePrize(log_id: String): Observable<BaseResp<LuckGift>> {
        return RetrofitFactory.instance.create(LuckDrawApi::class.java).receivePrize(LoginUtils.getAuthId(), log_id)
    }

//wave

    fun checkActivityBegin(wave_scan_id: String): Observable<BaseResp<String>> {
        return RetrofitFactory.instance.create(LuckDrawApi::class.java).checkActivityBegin(
            LoginUtils.getAuthId(),
            wave_scan_id
        )
    }

    /**
     * The only call in this repository whose response is BaseResp<Int>; wave_scan_num is still
     * sent as a String.
     */
    fun waveTimeSubmit(wave_scan_id: String, wave_scan_num: String): Observable<BaseResp<Int>> {
        return RetrofitFactory.instance.create(LuckDrawApi::class.java).waveTimeSubmit(
            LoginUtils.getAuthId(),
            wave_scan_id, wave_scan_num
        )
    }

    /**
     * Answers with BaseData like exchangeScoreGoods and keeps the capitalised name of the API
     * method it calls.
     */
    fun JoinWave(wave_scan_id: String): Observable<BaseData> {
        return RetrofitFactory.instance.create(LuckDrawApi::class.java).JoinWave(
            LoginUtils.getAuthId(), wave_scan_id
        )
    }
}
