/*
 * Implements HappyService by handing each call's arguments straight to the injected
 * HappyRepository and converting the returned stream with the base library's convert or convertT
 * extension. It covers diaries and their comments, likes, follows, due date, classroom lists,
 * product and order calls, and goods listings. Page numbers travel as the String p and are never
 * parsed here. The repository field is the only state, and it must be injected before the first
 * call.
 */
package com.jalvafen.service.impl

import com.prinoza.baselibrary.ext.convert
import com.prinoza.baselibrary.ext.convertT
import com.prinoza.baselibrary.rx.BaseData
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
import com.jalvafen.data.repository.HappyRepository
import com.jalvafen.service.HappyService
import io.reactivex.Observable
import javax.inject.Inject

class HappyServiceImpl @Inject constructor() : HappyService {
    @Inject
    lateinit var repository: HappyRepository
    /**
     * Maps onto the repository's getHappyData, which is a differently named method, and passes no
     * argument.
     */
    override fun getHappyIndex(): Observable<Happy> {

        return repository.getHappyData().convert()
    }

    override fun getDiaryList(p: String, type: String, keywords: String): Observable<List<HappyDiary>> {
        return repository.getDiaryList(p,type,keywords).convert()
    }

    override fun getDiaryDetail(diary_id: String, type: String, p: String): Observable<DiaryInfo> {
        return repository.getDiaryDetail(diary_id,type,p).convert()
    }

    /**
     * Posting a comment and replying both go through convertT and emit BaseData, while the like,
     * follow and collect calls below use convert and emit a String.
     */
    override fun commitPingLun(id: String, con: String): Observable<BaseData> {
        return repository.pingLun(id, con).convertT()
    }

    /**
     * Takes the same (id, con) shape as commitPingLun but goes to repository.replyPunLun, so
     * exchanging the two bodies would still compile.
     */
    override fun relpyPingLun(id: String, con: String): Observable<BaseData> {
        return repository.replyPunLun(id, con).convertT()

    }

    override fun dianZan(diary_id: String): Observable<String> {
        return repository.dianzan(diary_id).convert()

    }

    override fun guanZhu(userid: String): Observable<String> {
        return repository.guanZhu(userid).convert()

    }

    override fun setYuchanqi(due_date: String): Observable<String> {
        return repository.setYuchanqi(due_date).convert()
    }

    override fun getYmkt(p: String): Observable<List<MotherClassroom>> {
        return repository.getYmkt(p).convert()

    }

    override fun collectDiary(ac_id: String): Observable<String> {
        return repository.collectDiary(ac_id).convert()

    }

    override fun getHappyOne(): Observable<List<HappyOne>> {
        return repository.getHappyOne().convert()
    }

    /**
     * getHappyRoom and getHappyPro take the same xd_id. getRealMoney and submitOrder below then
     * take pro_id, hou_id and xd_id together, and submitOrder adds hospital_area_id.
     */
    override fun getHappyRoom(xd_id: String): Observable<List<HappyOneRoom>> {
        return repository.getHappyRoom(xd_id).convert()

    }

    override fun getHappyPro(xd_id: String): Observable<List<HappyOnePro>> {
        return repository.getHappyPro(xd_id).convert()

    }

    override fun getRealMoney(pro_id: String, hou_id: String, xd_id: String): Observable<String> {
        return repository.getRealMoney(pro_id, hou_id, xd_id).convert()
    }

    override fun submitOrder(pro_id: String, hou_id: String, xd_id: String, hospital_area_id: String): Observable<String> {
        return repository.submitOrder(pro_id, hou_id, xd_id, hospital_area_id).convert()

    }

    override fun getDiaryCommentInfo(diary_id: String, p: String): Observable<CommentDetail> {
        return repository.getDiaryCommentInfo(diary_id, p).convert()
    }

    override fun getBaoxiDetail(bx_id: String): Observable<BaoxiDetail> {
        return repository.getBaoxiDetail(bx_id).convert()

    }

    override fun baoxiDianzan(bx_id: String): Observable<String> {
        return repository.baoxiDianzan(bx_id).convert()
    }

    override fun addBaoxiShare(id: String, type: String): Observable<String> {
        return repository.addBaoxiShare(id,type).convert()
    }

    /**
     * The four filters are all Strings and must match the repository's parameter order, since the
     * compiler cannot catch a swap.
     */
    override fun getBaoxiList(p: String, hospital_area_id: String, order_type: String, keywords: String): Observable<List<BaoXi>> {
        return repository.getBaoxiList(p, hospital_area_id, order_type,keywords).convert()

    }

    override fun getScoreGoods(p: String): Observable<List<JifenGoods>> {
        return  repository.getScoreGoods(p).convert()
    }

    override fun getOneYuan(p: String): Observable<List<OneYuanGoods>> {
        return repository.getOneYuan(p).convert()
    }


}
