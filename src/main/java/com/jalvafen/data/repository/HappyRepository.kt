/*
 * Exposes the HappyApi endpoints as one-line methods that forward their arguments and return the
 * API's Observable without subscribing. Each call builds a HappyApi proxy from
 * RetrofitFactory.getInstance(), and the class holds no fields, so any shared state comes from
 * LoginUtils. Most methods put LoginUtils.authId first in the API call, read each time the method
 * runs, so a change to it applies from the next call. getHappyOne, getHappyPro, getHappyRoom,
 * getScoreGoods and getOneYuan send no authId.
 */
package com.jalvafen.data.repository

import com.prinoza.baselibrary.data.net.RetrofitFactory
import com.prinoza.baselibrary.data.protocol.BaseResp
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.utils.LoginUtils
import com.jalvafen.data.api.HappyApi
import com.jalvafen.data.entity.BaoXi
import com.jalvafen.data.entity.BaoxiDetail
import com.jalvafen.data.entity.CommentDetail
import com.jalvafen.data.entity.DiaryInfo
import com.jalvafen.data.entity.Happy
import com.jalvafen.data.entity.HappyDiary
import com.jalvafen.data.entity.HappyOne
import com.jalvafen.data.entity.HappyOnePro
import com.jalvafen.data.entity.HappyOneRoom
import com.jalvafen.data.entity.JifenGoods
import com.jalvafen.data.entity.MotherClassroom
import com.jalvafen.data.entity.OneYuanGoods
import io.reactivex.Observable
import javax.inject.Inject

class HappyRepository @Inject constructor(){
    /**
     * Sends both LoginUtils.authId and LoginUtils.hospitalId, in that order, so the result depends
     * on the current login and hospital.
     */
    fun getHappyData() : Observable<BaseResp<Happy>> = RetrofitFactory.getInstance().create(HappyApi::class.java).getHappyIndex(LoginUtils.authId,LoginUtils.hospitalId)
    fun setYuchanqi(due_date: String): Observable<BaseResp<String>> = RetrofitFactory.getInstance().create(HappyApi::class.java).setYuchanqi(LoginUtils.authId, due_date)

    /**
     * Paging here passes p as a String, not an Int as in DoctorRepository, so the caller supplies
     * the page already as text.
     */
    fun getDiaryList(p: String, type: String, keywords: String) : Observable<BaseResp<List<HappyDiary>>> = RetrofitFactory.getInstance().create(HappyApi::class.java).getDiaryList(LoginUtils.authId, p, type,keywords)

    fun getDiaryDetail(diary_id: String, type: String, p: String): Observable<BaseResp<DiaryInfo>> = RetrofitFactory.getInstance().create(HappyApi::class.java).getDiaryDetail(LoginUtils.authId, diary_id, type, p)

    /**
     * pingLun and replyPunLun take the same arguments and both return BaseData; they differ only
     * in which HappyApi method receives them.
     */
    fun pingLun(diary_id: String, content: String): Observable<BaseData> = RetrofitFactory.getInstance().create(HappyApi::class.java).pingLun(LoginUtils.authId, diary_id, content)

    fun replyPunLun(diary_id: String, content: String) : Observable<BaseData> = RetrofitFactory.getInstance().create(HappyApi::class.java).replyPunLun(LoginUtils.authId, diary_id, content)

    fun getDiaryCommentInfo(diary_id: String, p: String) : Observable<BaseResp<CommentDetail>> = RetrofitFactory.getInstance().create(HappyApi::class.java).getDiaryCommentInfo(LoginUtils.authId, diary_id, p)

    fun dianzan(diary_id: String) : Observable<BaseResp<String>> = RetrofitFactory.getInstance().create(HappyApi::class.java).dianzan(LoginUtils.authId, diary_id)

    fun guanZhu(userid: String) : Observable<BaseResp<String>> = RetrofitFactory.getInstance().create(HappyApi::class.java).guanZhu(LoginUtils.authId, userid)

    fun collectDiary(ac_id: String) : Observable<BaseResp<String>> = RetrofitFactory.getInstance().create(HappyApi::class.java).collectDiary(LoginUtils.authId, ac_id)

    fun getYmkt(p: String) : Observable<BaseResp<List<MotherClassroom>>> = RetrofitFactory.getInstance().create(HappyApi::class.java).getYmkt(LoginUtils.authId, p)

    fun getHappyOne() : Observable<BaseResp<List<HappyOne>>> = RetrofitFactory.getInstance().create(HappyApi::class.java).getHappyOne()

    fun getHappyPro(xd_id: String) : Observable<BaseResp<List<HappyOnePro>>> = RetrofitFactory.getInstance().create(HappyApi::class.java).getHappyPro(xd_id)

    fun getHappyRoom(xd_id: String) : Observable<BaseResp<List<HappyOneRoom>>> = RetrofitFactory.getInstance().create(HappyApi::class.java).getHappyRoom(xd_id)

    /**
     * getRealMoney and submitOrder forward pro_id, hus_id and xd_id in the same order after
     * authId; submitOrder also sends hospital_area_id last.
     */
    fun getRealMoney(pro_id: String, hus_id: String, xd_id: String) : Observable<BaseResp<String>> = RetrofitFactory.getInstance().create(HappyApi::class.java).getRealMoney(LoginUtils.authId, pro_id, hus_id, xd_id)

    fun submitOrder(pro_id: String, hus_id: String, xd_id: String, hospital_area_id: String) : Observable<BaseResp<String>> = RetrofitFactory.getInstance().create(HappyApi::class.java).submitOrder(LoginUtils.authId, pro_id, hus_id, xd_id, hospital_area_id)

    fun getScoreGoods(p: String) : Observable<BaseResp<List<JifenGoods>>> = RetrofitFactory.getInstance().create(HappyApi::class.java).getScoreGoods(p)

    /**
     * Argument order is authId, p, hospital_area_id, order_type, keywords; the API call is
     * positional, so reordering parameters here changes what the server receives.
     */
    fun getBaoxiList(p: String, hospital_area_id: String, order_type: String, keywords: String) : Observable<BaseResp<List<BaoXi>>> = RetrofitFactory.getInstance().create(HappyApi::class.java).getBaoxiList(LoginUtils.authId, p, hospital_area_id, order_type, keywords)

    fun getBaoxiDetail(bx_id: String): Observable<BaseResp<BaoxiDetail>> = RetrofitFactory.getInstance().create(HappyApi::class.java).getBaoxiDetail(LoginUtils.authId, bx_id)

    fun baoxiDianzan(bx_id: String) : Observable<BaseResp<String>> = RetrofitFactory.getInstance().create(HappyApi::class.java).baoxiDianzan(LoginUtils.authId, bx_id)

    /**
     * Forwards to HappyApi.baoxiAddShare, whose name differs from this method's, with authId
     * before id and type.
     */
    fun addBaoxiShare(id: String, type: String) : Observable<BaseResp<String>>  = RetrofitFactory.getInstance().create(HappyApi::class.java).baoxiAddShare(LoginUtils.authId, id, type)

    /**
     * Calls HappyApi.getOneGoods with the page first and LoginUtils.hospitalId second, and sends
     * no authId.
     */
    fun getOneYuan(p: String) : Observable<BaseResp<List<OneYuanGoods>>>  = RetrofitFactory.getInstance().create(HappyApi::class.java).getOneGoods(p, LoginUtils.hospitalId)
}
