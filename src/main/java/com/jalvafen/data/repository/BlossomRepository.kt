/*
 * Turns each remote call for brushing, shows, clinics, activities, accounts and clocks into an
 * injectable method that returns an RxJava Observable, so callers never touch Retrofit directly.
 * Every method builds the BlossomApi service with RetrofitFactory.getInstance().create and
 * forwards its arguments to one endpoint. Only getClinicList chooses between two endpoints.
 * Actions without a payload yield Observable<BaseData>, and queries yield BaseResp wrapping the
 * entity. Methods with no token parameter read the identity from LoginUtils.getAuthId() at call
 * time, and no state is kept between calls.
 */
package com.jalvafen.data.repository

import com.prinoza.baselibrary.data.net.RetrofitFactory
import com.prinoza.baselibrary.data.protocol.BaseResp
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.utils.LoginUtils
import com.jalvafen.data.api.BlossomApi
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

import javax.inject.Inject

class BlossomRepository @Inject constructor() {
       /**
        * Publishes a video. The title, the video and cover sources, a location name and the x and
        * y coordinates go to the store endpoint in that order, untouched.
        */
       fun onUploadVideo(token:String,title:String,videoSrc:String,coverSrc:String,location:String,x:Double,y:Double): Observable<BaseData> {
           return RetrofitFactory.getInstance().create(BlossomApi::class.java).store(token,title,videoSrc,coverSrc,location,x,y)
       }
       /**
        * Takes only the token, so the server decides which clocks belong to the caller.
        */
       fun getClockList(token: String):Observable<BaseResp<List<ClockData>>>{
           return RetrofitFactory.getInstance().create(BlossomApi::class.java).getClockList(token)
       }
       /**
        * The page size is fixed at 10, so callers choose only the page number.
        */
       fun getReusltNoticeList(token: String,page:Int):Observable<BaseResp<BrushResultListData>>{
            return RetrofitFactory.getInstance().create(BlossomApi::class.java).getReusltNoticeList(token,page,10)
       }
       /**
        * Unlike the fixed-size lists, the caller picks pageSize here. The type and the x and y
        * coordinates pass through unchanged.
        */
       fun getShowList(token: String,type:Int,x:Double,y:Double,pageNum: Int,pageSize:Int):Observable<BaseResp<ShowData>>{
           return RetrofitFactory.getInstance().create(BlossomApi::class.java).getShowList(token,type,x,y,pageNum,pageSize)
       }
       /**
        * Has the same shape as getTodayShowList below; the two differ only in the endpoint they
        * hit.
        */
       fun getNowShowList(token: String,pageNum: Int,pageSize: Int):Observable<BaseResp<List<ShowBean>>>{
           return RetrofitFactory.getInstance().create(BlossomApi::class.java).getNowShowList(token,pageNum,pageSize)
       }
       fun getTodayShowList(token: String,pageNum: Int,pageSize: Int):Observable<BaseResp<List<ShowBean>>>{
           return RetrofitFactory.getInstance().create(BlossomApi::class.java).getTodayShowList(token,pageNum,pageSize)
       }
       /**
        * Identifies the brush only by its mac string; no sub-user or time value is sent.
        */
       fun updateBrushHeadTime(token: String,mac:String):Observable<BaseData>{
           return RetrofitFactory.getInstance().create(BlossomApi::class.java).updateBrushHeadTime(token,mac)
       }
       fun getIconList(token: String):Observable<BaseResp<List<BlossomIconData>>>{
           return RetrofitFactory.getInstance().create(BlossomApi::class.java).getIconList(token)
       }
       /**
        * The start and end bounds are plain strings passed without parsing, so their format is
        * whatever the endpoint accepts. The first argument comes from LoginUtils.getAuthId() when
        * the call is built.
        */
       fun getResultList(token: String, subUserId: Int, start: String, end: String):Observable<BaseResp<List<ResultData>>>{
           return RetrofitFactory.getInstance().create(BlossomApi::class.java).getResultList(LoginUtils.getAuthId(),subUserId,start,end)
       }
       /**
        * Reads the identity from LoginUtils, so callers supply only the page p.
        */
       fun getActDrawRecord(p: Int): Observable<BaseResp<List<LuckDrawRecord>>> {
           return RetrofitFactory.getInstance().create(BlossomApi::class.java).getActDrawRecord(LoginUtils.getAuthId(),p)
       }
       /**
        * Takes the same actId and subUserId pair as joinBrushAct, so the activity and sub-user
        * pair one call affects is the pair the other affects.
        */
       fun quitBrushAct(token: String, actId: Int, subUserId: Int): Observable<BaseData> {
           return RetrofitFactory.getInstance().create(BlossomApi::class.java).quitBrushAct(token,actId,subUserId)
       }
       fun joinBrushAct(token: String, actId: Int, subUserId: Int):Observable<BaseData>{
           return RetrofitFactory.getInstance().create(BlossomApi::class.java).joinBrushAct(token,actId,subUserId)
       }
       /**
        * Sends subUserId along with actId, so the detail is requested for that specific sub-user
        * in the activity.
        */
       fun getBrushActDetail(token: String,actId: Int, subUserId: Int):Observable<BaseResp<BrushActivityData>>{
           return RetrofitFactory.getInstance().create(BlossomApi::class.java).getBrushActDetail(token,actId,subUserId)
       }
       /**
        * Sends type and pageNum but no page size, so the number of items per page is left to the
        * endpoint.
        */
       fun getBrushActOtherList(token: String, actId: Int, type: Int, pageNum:Int):Observable<BaseResp<List<BrushActivityData>>>{
           return RetrofitFactory.getInstance().create(BlossomApi::class.java).getBrushActOtherList(token,actId,type,pageNum)
       }

       /**
        * Passes keywords as given, including an empty string, and takes the identity from
        * LoginUtils.
        */
       fun getStoreList(keywords: String, p: Int): Observable<BaseResp<List<ListStore>>> {
           return RetrofitFactory.getInstance().create(BlossomApi::class.java).getStoreList(LoginUtils.getAuthId(),keywords,p)
       }
       /**
        * Takes no arguments; the only value sent is the auth id from LoginUtils.
        */
       fun getSaleData(): Observable<BaseResp<BloSaleData>> {
           return RetrofitFactory.getInstance().create(BlossomApi::class.java).getSaleData(LoginUtils.getAuthId())
       }
       /**
        * clinic_id is the single lookup key besides the auth id.
        */
       fun getClinicDetail(clinic_id: Int): Observable<BaseResp<BloClinicData>> {
           return RetrofitFactory.getInstance().create(BlossomApi::class.java).getClinicDetail(LoginUtils.getAuthId(),clinic_id)
       }
       /**
        * Unlike the Int ids elsewhere, log_id is a String and is forwarded as is.
        */
       fun getPrizeDetail(log_id: String): Observable<BaseResp<LuckGift>> {
           return RetrofitFactory.getInstance().create(BlossomApi::class.java).getPrizeDetail(LoginUtils.getAuthId(),log_id)
       }
       /**
        * Sends the activity, the sub-user and a share type, with the identity from LoginUtils.
        */
       fun actShare(activity_id: Int, sub_user_id: Int, type: Int): Observable<BaseData> {
           return RetrofitFactory.getInstance().create(BlossomApi::class.java).actShare(LoginUtils.getAuthId(),activity_id,sub_user_id,type)
       }
       /**
        * Uses a fixed page size of 10 and returns the same BrushSalePayedListData type as
        * getSalePayedList. The two differ only in the endpoint.
        */
       fun getSaleToPayList(token: String, p: Int): Observable<BaseResp<BrushSalePayedListData>> {
           return RetrofitFactory.getInstance().create(BlossomApi::class.java).getSaleToPayList(token,p,10)
       }
       fun getSalePayedList(token: String, p: Int): Observable<BaseResp<BrushSalePayedListData>> {
           return RetrofitFactory.getInstance().create(BlossomApi::class.java).getSalePayedList(token,p,10)
       }
       /**
        * Returns ClinicCityOrderType entries for choosing a city.
        */
       fun getCityList(token: String): Observable<BaseResp<List<ClinicCityOrderType>>> {
           return RetrofitFactory.getInstance().create(BlossomApi::class.java).getCityList(token)
       }
       /**
        * cityId narrows the district list to one city. getClinicList later takes city and cbd as
        * strings instead.
        */
       fun getCbdList(token: String,cityId:Int): Observable<BaseResp<List<ClinicCbdOrderType>>> {
           return RetrofitFactory.getInstance().create(BlossomApi::class.java).getCbdList(token,cityId)
       }
       /**
        * Takes only the token and returns a single BrushActData object rather than a list.
        */
       fun getBrushActData(token: String): Observable<BaseResp<BrushActData>> {
           return RetrofitFactory.getInstance().create(BlossomApi::class.java).getBrushActData(token)
       }
       /**
        * activityId and pageNum select which page of joiners is fetched; no page size is sent.
        */
       fun getBrushActJoinedList(token: String,activityId:Int,pageNum:Int): Observable<BaseResp<List<BrushActivityJoinerData>>> {
           return RetrofitFactory.getInstance().create(BlossomApi::class.java).getBrushActJoinedList(token,activityId,pageNum)
       }
       /**
        * Pages by pageNum without a size, filtered by type and subUserId.
        */
       fun getBrushActivityList(token: String,type:Int,subUserId:Int,pageNum:Int): Observable<BaseResp<List<BrushActivityData>>> {
           return RetrofitFactory.getInstance().create(BlossomApi::class.java).getBrushActivityList(token,type,subUserId,pageNum)
       }
       /**
        * The name and coordinates go through unchanged, with a fixed page size of 10.
        */
       fun getSearchClinicList(token: String, name: String, x: Double, y: Double,page:Int): Observable<BaseResp<BloClinicListData>> {
           return RetrofitFactory.getInstance().create(BlossomApi::class.java).getSearchClinicList(token,name,x,y,page,10)
       }
       fun getClinicList(
           token: String,
           city: String,
           cbd: String,
           x: Double,
           y: Double,
           sortType: Int,
           page: Int
       ): Observable<BaseResp<BloClinicListData>> {
           // Without a business district, query the whole city
           if (cbd.isBlank()) {
               // Example: a cbd of "" or "   " is blank, so this branch calls getBaseClinicList
               // with the city, the coordinates, the sortType and the page. A non-blank cbd such
               // as "3" skips this branch.
               return RetrofitFactory.getInstance()
                   .create(BlossomApi::class.java).getBaseClinicList(token, city, x, y, sortType, page, 10)
           }
           // Both branches send a page size of 10 and keep the same argument order; only the extra
           // cbd argument differs.
           return RetrofitFactory.getInstance()
               .create(BlossomApi::class.java).getClinicList(token, city, cbd, x, y, sortType, page, 10)
       }
       /**
        * Ranks one sub-user, while getGroupBrushRankList ranks a group named by the gid string.
        * Both let the caller set pageSize.
        */
       fun getBrushRankList(token: String,subUserId:Int,pageNum:Int,pageSize:Int): Observable<BaseResp<BrushScoreRankData>> {
           return RetrofitFactory.getInstance().create(BlossomApi::class.java).getBrushRankList(token,subUserId,pageNum,pageSize)
       }
       fun getGroupBrushRankList(token: String,gid:String,pageNum:Int,pageSize:Int): Observable<BaseResp<BrushScoreRankData>> {
           return RetrofitFactory.getInstance().create(BlossomApi::class.java).getGroupBrushRankList(token,gid,pageNum,pageSize)
       }
       /**
        * Fetches the personal brushing summary for one subUserId.
        */
       fun getBrushPersonalData(token: String,subUserId:Int): Observable<BaseResp<BrushPersonalData>> {
           return RetrofitFactory.getInstance().create(BlossomApi::class.java).getBrushPersonalData(token,subUserId)
       }
       /**
        * Has the same signature and result type as getShowFanList; the two differ only in the
        * endpoint.
        */
       fun getShowGuanzhuList(token: String,userId:Int,pageNum:Int): Observable<BaseResp<List<BrushShowFanData>>> {
           return RetrofitFactory.getInstance().create(BlossomApi::class.java).getShowGuanzhuList(token,userId,pageNum)
       }
       fun getShowFanList(token: String,userId:Int,pageNum:Int): Observable<BaseResp<List<BrushShowFanData>>> {
           return RetrofitFactory.getInstance().create(BlossomApi::class.java).getShowFanList(token,userId,pageNum)
       }
       /**
        * Lists one user's shows with a caller-chosen page size and returns the same ShowData type
        * as getShowList.
        */
       fun getShowPersonList(token: String,userId:Int,pageNum:Int,pageSize:Int): Observable<BaseResp<ShowData>> {
           return RetrofitFactory.getInstance().create(BlossomApi::class.java).getShowPersonList(token,userId,pageNum,pageSize)
       }
       /**
        * Returns a single ShowBean looked up by showId.
        */
       fun getShowByShowId(token: String,showId:Int): Observable<BaseResp<ShowBean>> {
           return RetrofitFactory.getInstance().create(BlossomApi::class.java).getShowByShowId(token,showId)
       }
       /**
        * Calls the same guanzhuShow endpoint that onGuanzhu uses, with the user id and the Int fan
        * flag in that order.
        */
       fun guanzhu(token: String,userId:Int,fan:Int): Observable<BaseData> {
           return RetrofitFactory.getInstance().create(BlossomApi::class.java).guanzhuShow(token,userId,fan)
       }
       /**
        * The show Int is forwarded without checks, so the caller decides its value.
        */
       fun switchBrushTime(token: String,show:Int): Observable<BaseData> {
           return RetrofitFactory.getInstance().create(BlossomApi::class.java).switchBrushTime(token,show)
       }
       /**
        * Looks up one score record by scoreId, whereas getBrushScore asks by sub-user.
        */
       fun getBrushScoreById(token: String,scoreId:Int):Observable<BaseResp<BrushScoreData>>{
           return RetrofitFactory.getInstance().create(BlossomApi::class.java).getBrushScoreById(token,scoreId)
       }
       fun getBrushScore(token: String, subUserId:Int): Observable<BaseResp<BrushScoreData>> {
           return RetrofitFactory.getInstance().create(BlossomApi::class.java).getBrushScore(token,subUserId)
       }
       /**
        * Takes only the token and returns one ShowBean.
        */
       fun getShareShow(token: String): Observable<BaseResp<ShowBean>> {
           return RetrofitFactory.getInstance().create(BlossomApi::class.java).getShareShow(token)
       }
       /**
        * Reports the brushing status for the given subUserId.
        */
       fun getBrushStatus(token: String, subUserId:Int): Observable<BaseResp<BrushStatusData>> {
           return RetrofitFactory.getInstance().create(BlossomApi::class.java).getBrushStatus(token,subUserId)
       }
       /**
        * Identifies the clock to delete by its time string, whereas modifyClock selects one by its
        * Int id.
        */
       fun delClock(token: String, time:String): Observable<BaseData> {
           return RetrofitFactory.getInstance().create(BlossomApi::class.java).delClock(token,time)
       }
       /**
        * Sends only the time and remark; modifyClock also sends a state.
        */
       fun addClock(token: String, time:String,remark:String): Observable<BaseData> {
           return RetrofitFactory.getInstance().create(BlossomApi::class.java).addClock(token,time,remark)
       }
       /**
        * The id selects the clock, and the time, remark and state replace its values.
        */
       fun modifyClock(token: String, id:Int, time:String,remark:String,state:Int): Observable<BaseData> {
           return RetrofitFactory.getInstance().create(BlossomApi::class.java).modifyClock(token,id,time,remark,state)
       }
       fun addAccount(
           token: String,
           name: String,
           sex: String,
           tooth_type: String,
           habits: String,
           head_pic: String,
           whitening: Int,
           birthday: String
       ): Observable<BaseData> {
           // Sends the profile fields in the order the endpoint declares. Only whitening is an
           // Int; sex and birthday stay strings.
           return RetrofitFactory.getInstance().create(BlossomApi::class.java).addAccount(token,name,sex,tooth_type,habits,head_pic,whitening,birthday)
       }
       fun modifyAccount(
           token: String,
           subUserId: Int,
           name: String,
           sex: String,
           tooth_type: String,
           habits: String,
           head_pic: String,
           whitening: Int,
           birthday: String
       ): Observable<BaseData> {
           // Sends the same fields as addAccount, with subUserId inserted right after the token to
           // pick the account being changed.
           return RetrofitFactory.getInstance().create(BlossomApi::class.java).modifyAccount(token,subUserId,name,sex,tooth_type,habits,head_pic,whitening,birthday)
       }
       /**
        * Removes the sub-account that subUserId names.
        */
       fun delAccount(token: String, subUserId: Int): Observable<BaseData> {
           return RetrofitFactory.getInstance().create(BlossomApi::class.java).delAccount(token,subUserId)
       }
       /**
        * Uses a fixed page size of 10 and returns one BrushChangeListData holding the page.
        */
       fun getChangeBrushList(token: String,page:Int): Observable<BaseResp<BrushChangeListData>> {
           return RetrofitFactory.getInstance().create(BlossomApi::class.java).getChangeBrushList(token,page,10)
       }
       fun changeBrush(
           token: String,
           owner: String,
           phone: String,
           note: String,
           images: String
       ): Observable<BaseData> {
           // Sends all images as a single string, so any joining of several images happens before
           // this call.
           return RetrofitFactory.getInstance().create(BlossomApi::class.java).changeBrush(token,owner,phone,note,images)
       }
       /**
        * Takes only the token and returns one BrushInfoData.
        */
       fun getBrushInfo(token: String): Observable<BaseResp<BrushInfoData>> {
           return RetrofitFactory.getInstance().create(BlossomApi::class.java).getBrushInfo(token)
       }
       /**
        * Ties the brush with macId to subUserId, and unBindBrush releases it by subUserId alone.
        */
       fun bindBrush(token: String,subUserId:Int,macId:String): Observable<BaseData> {
           return RetrofitFactory.getInstance().create(BlossomApi::class.java).bindBrush(token,subUserId,macId)
       }
       fun getShowCommentList(
           token: String,
           showId: Int,
           pageNum: Int,
           pageSize: Int
       ): Observable<BaseResp<ShowCommentData>> {
           // The caller picks both the page number and the page size for the comments.
           return RetrofitFactory.getInstance().create(BlossomApi::class.java).getShowCommentList(token,showId,pageNum,pageSize)
       }
       fun addShowComment(token: String, showId:Int,pid:Int,content:String): Observable<BaseData> {
           // pid is forwarded together with the comment text and showId.
           return RetrofitFactory.getInstance().create(BlossomApi::class.java).addShowComment(token,showId,pid,content)
       }
       fun deleteShow(token: String, showId: Int): Observable<BaseData> {
           // Removes the show that showId names.
           return RetrofitFactory.getInstance().create(BlossomApi::class.java).deleteShow(token,showId)
       }
       fun onDianZan(token: String,id:Int,zan:Int): Observable<BaseData> {
           // Forwards the id and the zan Int to the dianZan endpoint.
           return RetrofitFactory.getInstance().create(BlossomApi::class.java).dianZan(token,id,zan)
       }
       fun unBindBrush(token: String,subUserId:Int): Observable<BaseData> {
           // Needs only subUserId; no mac is sent.
           return RetrofitFactory.getInstance().create(BlossomApi::class.java).unBindBrush(token,subUserId)
       }
       fun setBrushMode(token: String,subUserId:Int,mode:Int,strength:Int,protect:Int,time:Int): Observable<BaseData> {
           // Sends mode, strength, protect and time as four Ints in that order, so swapping
           // arguments at a call site changes which setting each value sets.
           return RetrofitFactory.getInstance().create(BlossomApi::class.java).setBrushMode(token,subUserId,mode,strength,protect,time)
       }
       fun onGuanzhu(token: String,id:Int,fan:Int): Observable<BaseData> {
           // Hits guanzhuShow just like guanzhu above, so both methods produce the same request
           // for the same arguments.
           return RetrofitFactory.getInstance().create(BlossomApi::class.java).guanzhuShow(token,id,fan)
       }
}
