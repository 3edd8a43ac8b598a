/*
 * Declares the client calls for the toothbrush side of the app: accounts, brush binding and
 * status, brush results, scores and rankings, alarms, activities, shared shows with comments and
 * follows, prize records, sales lists and clinic lookup. Every method returns an RxJava Observable
 * typed with what the caller receives, and when the request runs is left to whoever subscribes.
 * Calls named as actions (bind, add, modify, delete, join, quit) emit BaseData, while lookups emit
 * entity types or lists of them. Paging goes by pageNum, page or p, and some calls add a pageSize.
 */
package com.jalvafen.service

import com.prinoza.baselibrary.rx.BaseData
import com.jalvafen.data.entity.BloClinicData
import com.jalvafen.data.entity.BloClinicListData
import com.jalvafen.data.entity.BloSaleData
import com.jalvafen.data.entity.BlossomIconData
import com.jalvafen.data.entity.BrushActData
import com.jalvafen.data.entity.BrushActivityData
import com.jalvafen.data.entity.BrushActivityJoinerData
import com.jalvafen.data.entity.BrushChangeListData
import com.jalvafen.data.entity.BrushInfoData
import com.jalvafen.data.entity.BrushPersonalData
import com.jalvafen.data.entity.BrushResultListData
import com.jalvafen.data.entity.BrushSalePayedListData
import com.jalvafen.data.entity.BrushScoreData
import com.jalvafen.data.entity.BrushScoreRankData
import com.jalvafen.data.entity.BrushShowFanData
import com.jalvafen.data.entity.BrushStatusData
import com.jalvafen.data.entity.ClinicCbdOrderType
import com.jalvafen.data.entity.ClinicCityOrderType
import com.jalvafen.data.entity.ClockData
import com.jalvafen.data.entity.ListStore
import com.jalvafen.data.entity.LuckDrawRecord
import com.jalvafen.data.entity.LuckGift
import com.jalvafen.data.entity.ResultData
import com.jalvafen.data.entity.ShowBean
import com.jalvafen.data.entity.ShowCommentData
import com.jalvafen.data.entity.ShowData

import io.reactivex.Observable

interface BlossomService {
    /**
     * 获取账户列表
     */
    fun getBrushPersonalData(): Observable<BrushPersonalData>

    /**
     * 获取牙刷信息
     */
    fun getBrushInfo(): Observable<BrushInfoData>

    /**
     * subUserId   用户账户Id
    start       如:20190901
    end         如:20190902
     */
    fun getResultList(subUserId: Int, start:String, end:String):
            Observable<List<ResultData>>

    /**
     * 绑定牙刷
     */
    fun bindBrush(macId : String): Observable<BaseData>

    /**
     * Takes no mac or account id, unlike bindBrush, which takes macId, so the caller does not name
     * the brush to unbind.
     */
    fun unBindBrush(): Observable<BaseData>
    /**
     * 添加账户
    name        名称
    sex         0女 1男
    tooth_type  0乳牙 1恒牙
    habits      口腔小习惯
    head_pic    头像     可以为空
    whitening   是否美白牙齿  0:否 1:是
    birthday    生日
     */
    fun addAccount(name: String, sex: String, tooth_type: String, habits: String,
                   head_pic: String, whitening: Int, birthday: String): Observable<BaseData>

    /**
     * Takes the same fields in the same order as addAccount, with subUserId first to pick the
     * account; sex, tooth_type and birthday stay Strings while whitening is an Int, so the
     * encodings listed for addAccount apply here too.
     */
    fun modifyAccount(
        subUserId: Int, name: String, sex: String,
        tooth_type: String, habits: String,
        head_pic: String, whitening: Int, birthday: String
    ): Observable<BaseData>

    /**
     * 删除账户
     */
    fun delAccount(subUserId: Int): Observable<BaseData>

    /**
     * Emits only BaseData, so the caller learns success or failure but gets no updated setting
     * back.
     */
    fun switchBrushTime(show:Int): Observable<BaseData>

    /**
     * Names the brush by the mac string, the same kind of value that bindBrush takes as macId.
     */
    fun updateBrushHeadTime(mac :String): Observable<BaseData>

    /**
     * 换牙刷申请
     */
    fun changeBrush(owner: String, phone: String, note: String,
                    images: String): Observable<BaseData>

    /**
     * Unlike the activity lists, which emit a bare List, this call wraps its page in
     * BrushChangeListData.
     */
    fun getChangeBrushList(page:Int):Observable<BrushChangeListData>
    /**
     * 查询牙刷状态
     */
    fun getBrushStatus(subUserId:Int): Observable<BrushStatusData>

    /**
     * 首页获得活动信息
     */
    fun getBrushActData(): Observable<BrushActData>

    /**
     *  活动列表
     */
    fun getBrushActivityList(type:Int,subUserId:Int,pageNum:Int): Observable<List<BrushActivityData>>

    /**
     * 活动详情
     */
    fun getBrushActDetail(actId:Int,subUserId:Int): Observable<BrushActivityData>

    /**
     * 活动参与人列表
     */
    fun getBrushActJoinedList(activityId:Int,pageNum:Int): Observable<List<BrushActivityJoinerData>>

    /**
     *  获取最近参与的其他活动
     */
    fun getBrushActOtherList(actId:Int,type:Int,pageNum:Int): Observable<List<BrushActivityData>>


    /**
     * 个人积分详情
     */
    fun getBrushScore(subUserId:Int): Observable<BrushScoreData>

    /**
     * 获取积分详情
     */
    fun getBrushScoreById(scoreId:Int): Observable<BrushScoreData>
    /**
     * 获取积分排行榜
     */
    fun getBrushRankList(subUserId:Int,pageNum:Int,pageSize:Int): Observable<BrushScoreRankData>
    /**
     * 获取积分排行榜
     */
    fun getGroupBrushRankList(gid:String,pageNum:Int,pageSize:Int): Observable<BrushScoreRankData>



    /**
     * An alarm is added by time and remark; modifyClock then addresses it by an Int id and also
     * sets state, while delClock has only the time string to go by.
     */
    fun addClock(time:String,remark:String):Observable<BaseData>
    fun modifyClock(id:Int,time:String,remark:String,state:Int):Observable<BaseData>
    fun getClockList():Observable<List<ClockData>>
    fun delClock(time:String):Observable<BaseData>
    /**
     * Title, video and cover sources are Strings; x and y are passed as Doubles next to location,
     * and getShowList and the clinic queries take x and y the same way.
     */
    fun onUploadVideo(title:String,videoSrc:String,coverSrc:String,location:String,x:Double,y:Double):Observable<BaseData>
    fun getIconList():Observable<List<BlossomIconData>>
    /**
     * The like call is keyed by the show id, with zan as a separate Int argument.
     */
    fun onDianZan(id:Int,zan:Int):Observable<BaseData>
    /**
     * joinBrushAct and quitBrushAct take the same actId and subUserId pair, so a join is undone by
     * passing the same two values to quit.
     */
    fun joinBrushAct(actId:Int,subUserId:Int):Observable<BaseData>
    fun quitBrushAct(actId:Int,subUserId:Int):Observable<BaseData>

    /**
     * Show feeds come in two shapes: these, paged by pageNum alone, emit List<ShowBean>, while
     * getShowList and getShowPersonList also take pageSize and wrap the page in ShowData.
     */
    fun getNowShowList(pageNum:Int):Observable<List<ShowBean>>
    fun getShowByShowId(showId:Int):Observable<ShowBean>
    fun getTodayShowList(pageNum:Int):Observable<List<ShowBean>>
    fun getShowFanList(userId:Int,pageNum:Int):Observable<List<BrushShowFanData>>
    fun getShowGuanzhuList(userId:Int,pageNum:Int):Observable<List<BrushShowFanData>>
    /**
     * onGuanzhu is keyed by id and guanzhu by userId; both carry the same Int fan argument.
     */
    fun onGuanzhu(id:Int,fan:Int):Observable<BaseData>
    fun guanzhu(userId:Int,fan:Int):Observable<BaseData>
    /**
     * Comments page by showId with a pageSize; addShowComment takes the same showId plus a pid and
     * the content.
     */
    fun getShowCommentList(showId:Int,pageNum:Int,pageSize:Int):Observable<ShowCommentData>
    fun addShowComment(showId:Int,pid:Int,content:String):Observable<BaseData>
    fun getShowPersonList(userId:Int,pageNum:Int,pageSize:Int):Observable<ShowData>
    /**
     * Emits the same LuckGift type as LuckDrawService.receivePrize, and both take a String log_id.
     */
    fun getPrizeDetail(log_id:String): Observable<LuckGift>
    fun getShowList(type:Int,x:Double,y:Double,pageNum:Int,pageSize:Int):Observable<ShowData>
    fun setBrushMode(mode:Int,strength:Int,protect:Int,time:Int): Observable<BaseData>
    fun getShareShow():Observable<ShowBean>
    /**
     * Emits the same LuckDrawRecord list as LuckDrawService.getDrawRecord, but here the page p is
     * an Int.
     */
    fun getActDrawRecord(p:Int):Observable<List<LuckDrawRecord>>
    fun actShare(activity_id:Int,sub_user_id:Int,type:Int):Observable<BaseData>
    /**
     * Both sale lists page by an Int p and share BrushSalePayedListData as their result.
     */
    fun getSaleToPayList(p:Int):Observable<BrushSalePayedListData>
    fun getSalePayedList(p:Int):Observable<BrushSalePayedListData>
    fun deleteShow(showId:Int):Observable<BaseData>
    fun getReusltNoticeList(page:Int):Observable<BrushResultListData>
    fun getClinicDetail(clinic_id:Int):Observable<BloClinicData>
    /**
     * getCbdList asks for an Int cityId, while getClinicList takes city and cbd as Strings, so the
     * caller converts between the two forms.
     */
    fun getCityList():Observable<List<ClinicCityOrderType>>
    fun getCbdList(cityId:Int):Observable<List<ClinicCbdOrderType>>
    fun getClinicList(city:String,cbd:String,x:Double,y:Double,sortType:Int,page:Int):Observable<BloClinicListData>
    /**
     * Search drops the city, cbd and sortType filters of getClinicList and matches by name,
     * keeping x, y and page.
     */
    fun getSearchClinicList(name:String,x:Double,y:Double,page:Int):Observable<BloClinicListData>
    fun getSaleData():Observable<BloSaleData>
    fun getStoreList(keywords:String,p:Int):Observable<List<ListStore>>
}
