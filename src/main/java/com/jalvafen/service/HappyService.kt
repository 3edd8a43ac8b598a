/*
 * Declares the calls behind the Happy section: the index, goods lists, baoxi entries, diaries with
 * comments, follows, the xd product and room flow with price and order submission, the due date
 * and classroom lists. Every parameter is a String, page numbers p included, and every result is
 * an RxJava Observable. Several actions emit a bare String rather than BaseData, while the comment
 * and reply calls emit BaseData.
 */
package com.jalvafen.service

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

import io.reactivex.Observable

interface HappyService{
    fun getHappyIndex():Observable<Happy>
    fun addBaoxiShare(id:String,type:String):Observable<String>
    fun getScoreGoods(p:String):Observable<List<JifenGoods>>
    fun getOneYuan(p:String):Observable<List<OneYuanGoods>>
    fun getBaoxiList(p:String,hospital_area_id:String,order_type:String,keywords:String):Observable<List<BaoXi>>
    fun getBaoxiDetail(bx_id:String):Observable<BaoxiDetail>
    fun baoxiDianzan(bx_id:String):Observable<String>
    fun getDiaryList(p:String,type:String,keywords: String):Observable<List<HappyDiary>>
    fun guanZhu(userid:String):Observable<String>
    fun getHappyOne():Observable<List<HappyOne>>
    /**
     * getHappyPro and getHappyRoom both take an xd_id; getRealMoney and submitOrder then take the
     * pro_id, hou_id and xd_id triple, with submitOrder adding hospital_area_id.
     */
    fun getHappyPro(xd_id:String):Observable<List<HappyOnePro>>
    fun getHappyRoom(xd_id:String):Observable<List<HappyOneRoom>>
    fun getRealMoney(pro_id:String,hou_id:String,xd_id:String):Observable<String>
    fun submitOrder(pro_id:String,hou_id:String,xd_id:String,hospital_area_id:String):Observable<String>
    /**
     * Diary detail pages by type and p; comments come separately from getDiaryCommentInfo as a
     * CommentDetail, the type InformationService.getArticleCommentInfo also returns.
     */
    fun getDiaryDetail(diary_id:String,type:String,p:String):Observable<DiaryInfo>
    fun getDiaryCommentInfo(diary_id:String,p:String):Observable<CommentDetail>
    /**
     * commitPingLun and relpyPingLun share the (id, con) shape and both return BaseData, so only
     * the method chosen tells a new comment from a reply.
     */
    fun commitPingLun(id:String,con:String):Observable<BaseData>
    fun collectDiary(ac_id:String):Observable<String>
    fun relpyPingLun(id:String,con: String):Observable<BaseData>
    fun dianZan(diary_id: String):Observable<String>
    fun setYuchanqi(due_date:String):Observable<String>
    fun getYmkt(p:String):Observable<List<MotherClassroom>>
}
