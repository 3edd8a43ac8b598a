/*
 * Declares a Retrofit service in which each method maps to one server endpoint. The endpoints
 * cover toothbrush binding and settings, brushing scores and ranks, brushing activities and prize
 * records, clinic search, sales lists, clock reminders, video shows with likes, follows and
 * comments, and sub-user accounts. Retrofit reads the annotations to build the implementation:
 * every method posts a form-encoded body whose keys come from the @Field strings, and every method
 * sends token. Action endpoints yield Observable<BaseData>, while data endpoints yield
 * Observable<BaseResp<T>> with a fixed payload type per method. The interface holds no state and
 * imposes no call order.
 */
package com.jalvafen.data.api

import com.prinoza.baselibrary.data.protocol.BaseResp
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

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface BlossomApi {
    //绑定动作
    @POST("home/toothbrush/bind")
    @FormUrlEncoded
    fun bindBrush(@Field("token")token:String, @Field("sub_user_id")subUserId:Int,@Field("device_code")device_code:String):
            Observable<BaseData>

    //解绑动作
    @FormUrlEncoded
    @POST("home/toothbrush/unbind")
    fun unBindBrush(@Field("token") token:String, @Field("sub_user_id")subUserId:Int):
            Observable<BaseData>
    //获取刷牙状态
    @POST("home/toothBrushingBoot/start")
    @FormUrlEncoded
    fun getBrushStatus(@Field("token")token:String, @Field("sub_user_id")subUserId:Int):
            Observable<BaseResp<BrushStatusData>>

    //刷牙养花
    @POST("home/toothbrush/show")
    @FormUrlEncoded
    fun getBrushInfo(@Field("token")token:String):
            Observable<BaseResp<BrushInfoData>>
    //桔子养花
    @POST("home/toothBrushing/points")
    @FormUrlEncoded
    fun getBrushPersonalData(@Field("token")token:String, @Field("sub_user_id")subUserId:Int):
            Observable<BaseResp<BrushPersonalData>>
    //桔子榜数据
    @POST("home/toothBrushing/rankList")
    @FormUrlEncoded
    fun getBrushRankList(@Field("token")token:String, @Field("sub_user_id")sub_user_id: Int, @Field("page")page:Int, @Field("page_size")page_size:Int):
            Observable<BaseResp<BrushScoreRankData>>
    //设置刷牙场景
    @POST("home/toothbrushConfig/update")
    @FormUrlEncoded
    fun setBrushMode(@Field("token")token:String, @Field("sub_user_id")subUserId:Int, @Field("mode")mode:Int,
                         @Field("strength")strength:Int, @Field("protect")protect:Int, @Field("time")time:Int):
            Observable<BaseData>
    //查看群好友刷牙排行
    @POST("home/IM/groupUserRank")
    @FormUrlEncoded
    fun getGroupBrushRankList(@Field("token")token:String, @Field("gid")gid:String, @Field("page")page:Int,@Field("page_size")page_size:Int):
            Observable<BaseResp<BrushScoreRankData>>

    //查看刷牙分数
    @POST("home/toothBrushing/lastPoints")
    @FormUrlEncoded
    fun getBrushScore(@Field("token")token:String, @Field("sub_user_id")subUserId: Int):
            Observable<BaseResp<BrushScoreData>>
//     根据历史分数id查看刷牙分数
    @POST("home/toothBrushing/byid")
    @FormUrlEncoded
    fun getBrushScoreById(@Field("token")token:String, @Field("rid")scoreId: Int):
            Observable<BaseResp<BrushScoreData>>

    /**
     * Lists brushing activities for one sub-user, filtered by type and paged by p. It posts to the
     * same path as getBrushActOtherList but sends sub_user_id where that method sends activity_id,
     * so each produces a different field set. The payload is a bare list with no wrapper carrying
     * paging data.
     */
    @POST("Home/ActivityBrush/getActivityList")
    @FormUrlEncoded
    fun getBrushActivityList(@Field("token")token:String,@Field("type")type: Int, @Field("sub_user_id")sub_user_id: Int, @Field("p")p: Int):
            Observable<BaseResp<List<BrushActivityData>>>

    /**
     * Loads a single activity by activity_id and returns one BrushActivityData rather than a list.
     * activity_id and sub_user_id are both Int and sit next to each other, so swapping them in a
     * call still compiles and sends each value under the other key.
     */
    @POST("Home/ActivityBrush/getActivityInfo")
    @FormUrlEncoded
    fun getBrushActDetail(@Field("token")token:String,@Field("activity_id")activity_id: Int, @Field("sub_user_id")sub_user_id: Int):
            Observable<BaseResp<BrushActivityData>>


    /**
     * Posts the same three fields as joinBrushAct, but to quitActivity, and yields BaseData with
     * no typed payload. Joining and quitting differ only by path, so calling the wrong method
     * sends a well-formed request to the opposite endpoint.
     */
    @POST("Home/ActivityBrush/quitActivity")
    @FormUrlEncoded
    fun quitBrushAct(@Field("token")token:String,@Field("activity_id")activity_id: Int, @Field("sub_user_id")sub_user_id: Int):
            Observable<BaseData>

    /**
     * Joins the activity for the given sub-user. The response carries no BrushActivityData, so
     * refreshed activity details need another request such as getBrushActDetail.
     */
    @POST("Home/ActivityBrush/joinActivity")
    @FormUrlEncoded
    fun joinBrushAct(@Field("token")token:String,@Field("activity_id")activity_id: Int, @Field("sub_user_id")sub_user_id: Int):
            Observable<BaseData>

    /**
     * Reuses the getActivityList path with activity_id, type and p, and sends no sub_user_id. It
     * returns the same bare list type as getBrushActivityList, so both results can go through the
     * same list handling.
     */
    @POST("Home/ActivityBrush/getActivityList")
    @FormUrlEncoded
    fun getBrushActOtherList(@Field("token")token:String,@Field("activity_id")activity_id: Int,
                             @Field("type")type: Int,
                         @Field("p")p: Int): Observable<BaseResp<List<BrushActivityData>>>

    //获取最新中奖用户
    @POST("Home/ActivityBrush/getLatestWinUsers")
    @FormUrlEncoded
    fun getBrushActData(@Field("token")token:String): Observable<BaseResp<BrushActData>>

    //获取同城诊所数据
    @POST("home/clinic/index")
    @FormUrlEncoded
    fun getBaseClinicList(@Field("token")token:String, @Field("city")city:String, @Field("x")x:Double, @Field("y")y:Double,
                      @Field("sort")sort:Int,@Field("page")page:Int,@Field("page_size")page_size:Int):
            Observable<BaseResp<BloClinicListData>>

    //获取诊所列表
    @POST("home/clinic/index")
    @FormUrlEncoded
    fun getClinicList(@Field("token")token:String, @Field("city")city:String, @Field("cbd")cbd:String, @Field("x")x:Double, @Field("y")y:Double,
                      @Field("sort")sort:Int,@Field("page")page:Int,@Field("page_size")page_size:Int):
            Observable<BaseResp<BloClinicListData>>
    //获取同城所有cbd区域
    @POST("home/clinic/cbdOfcity")
    @FormUrlEncoded
    fun getCbdList(@Field("token")token:String, @Field("city_id")city_id:Int):
            Observable<BaseResp<List<ClinicCbdOrderType>>>
    //获取城市列表
    @POST("home/clinic/cities")
    @FormUrlEncoded
    fun getCityList(@Field("token")token:String):
            Observable<BaseResp<List<ClinicCityOrderType>>>
    //获取诊所详情
    @POST("home/clinic/show")
    @FormUrlEncoded
    fun getClinicDetail(@Field("token")token:String, @Field("clinic_id")clinic_id:Int):
            Observable<BaseResp<BloClinicData>>
    //搜索附件的诊所
    @POST("home/clinic/search")
    @FormUrlEncoded
    fun getSearchClinicList(@Field("token")token:String, @Field("name")city:String,
                            @Field("x")x:Double, @Field("y")y:Double, @Field("page")page:Int, @Field("page_size")page_size:Int):
            Observable<BaseResp<BloClinicListData>>

    /**
     * Posts a log_id to the receivePrize path and parses the reply as LuckGift. Here log_id is a
     * String, while the ActivityBrush endpoints take Int ids, so a caller holding a numeric id
     * must turn it into text before calling.
     */
    @POST("Home/ActivityBrush/receivePrize")
    @FormUrlEncoded
    fun getPrizeDetail(@Field("token")token:String,@Field("log_id")log_id: String):
            Observable<BaseResp<LuckGift>>

    /**
     * Submits a brush change request with owner, phone, note and images as plain form strings.
     * images is a single field, so several images have to be packed into one string by the caller.
     * Kotlin's non-null parameter types keep null out of every field. Only BaseData comes back.
     */
    @POST("home/toothbrush/change")
    @FormUrlEncoded
    fun changeBrush(@Field("token")token:String, @Field("owner")owner:String, @Field("phone")phone:String,
                                @Field("note")note:String, @Field("images")images:String) : Observable<BaseData>
    /**
     * Pages the replies to change requests from changeReply using page and page_size. Results
     * arrive wrapped in BrushChangeListData rather than as a bare list.
     */
    @POST("home/toothbrush/changeReply")
    @FormUrlEncoded
    fun getChangeBrushList(@Field("token")token:String, @Field("page")page:Int, @Field("page_size")page_size:Int):
            Observable<BaseResp<BrushChangeListData>>

    /**
     * Pages an activity's joined users by p alone. No page_size field is sent, so the page length
     * is whatever the server uses and cannot be set from here.
     */
    @POST("Home/ActivityBrush/getJoinedUsers")
    @FormUrlEncoded
    fun getBrushActJoinedList(@Field("token")token:String, @Field("activity_id")activity_id: Int, @Field("p")p: Int):
            Observable<BaseResp<List<BrushActivityJoinerData>>>

    /**
     * Fetches prize draw records page by page using only token and p. No activity_id or
     * sub_user_id is sent, so this request does not narrow the records to one activity or
     * sub-user.
     */
    @POST("Home/ActivityBrush/getDrawRecord")
    @FormUrlEncoded
    fun getActDrawRecord(@Field("token")token:String,@Field("p")p: Int):
            Observable<BaseResp<List<LuckDrawRecord>>>
    /**
     * Queries home/calendar/query for one sub-user between start and end. Both bounds are
     * free-form strings passed through unchanged, so only what the server accepts fixes their
     * format. Because both are String, the compiler will not catch a swapped start and end.
     */
    @POST("home/calendar/query")
    @FormUrlEncoded
    fun getResultList(@Field("token")token:String,@Field("sub_user_id")sub_user_id: Int,@Field("start")start: String,@Field("end")end: String):
            Observable<BaseResp<List<ResultData>>>

    /**
     * Pages brushing result notices from toothBrushingResult/index with page and page_size,
     * wrapped in BrushResultListData. Unlike most brushing calls, it sends no sub_user_id.
     */
    @POST("home/toothBrushingResult/index")
    @FormUrlEncoded
    fun getReusltNoticeList(@Field("token")token:String,@Field("page")page: Int,@Field("page_size")page_size: Int):
            Observable<BaseResp<BrushResultListData>>

    /*********Start 刷牙养花赚佣金模块 ***************/
    //更换刷头数字
    @POST("home/toothbrush/replace")
    @FormUrlEncoded
    fun updateBrushHeadTime(@Field("token")token:String, @Field("mac")mac:String):Observable<BaseData>

    //切换刷牙时间显示
    @POST("home/tooth/display")
    @FormUrlEncoded
    fun switchBrushTime(@Field("token")token:String, @Field("show")show:Int):Observable<BaseData>

    //获取刷牙桔子icon列表
    @POST("home/tooth/icons")
    @FormUrlEncoded
    fun getIconList(@Field("token")token:String):Observable<BaseResp<List<BlossomIconData>>>

    //获取今日成交，已支付，待支付列表
    @POST("Home/share/index")
    @FormUrlEncoded
    fun getSaleData(@Field("token")token:String):Observable<BaseResp<BloSaleData>>

    //获取已支付列表
    @POST("Home/share/paidList")
    @FormUrlEncoded
    fun getSalePayedList(@Field("token")token:String,@Field("page")page:Int,@Field("page_size")page_size:Int):
            Observable<BaseResp<BrushSalePayedListData>>

    //获取今日成交，待支付列表
    @POST("Home/share/unpaidList")
    @FormUrlEncoded
    fun getSaleToPayList(@Field("token")token:String,@Field("page")page:Int,@Field("page_size")page_size:Int):
            Observable<BaseResp<BrushSalePayedListData>>

    //添加提醒时间
    @POST("home/clock/add")
    @FormUrlEncoded
    fun addClock(@Field("token")token:String, @Field("time")time:String, @Field("remark")remark:String):Observable<BaseData>

    //修改提醒时间
    @POST("home/clock/update")
    @FormUrlEncoded
    fun modifyClock(@Field("token")token:String, @Field("clock_id")id:Int, @Field("time")time:String,
                    @Field("remark")remark:String, @Field("state")state:Int):Observable<BaseData>

    //删除提醒时间
    @POST("home/clock/delete")
    @FormUrlEncoded
    fun delClock(@Field("token")token:String, @Field("time")time:String):Observable<BaseData>

    //获取时间列表
    @POST("home/clock/index")
    @FormUrlEncoded
    fun getClockList(@Field("token")token:String):Observable<BaseResp<List<ClockData>>>

    //点赞
    @POST("home/showZan/update")
    @FormUrlEncoded
    fun dianZan(@Field("token")token:String, @Field("show_id")id:Int, @Field("zan")zan:Int):Observable<BaseData>
    //关注达人
    @POST("home/showFan/update")
    @FormUrlEncoded
    fun guanzhuShow(@Field("token")token:String, @Field("author_id")userId:Int, @Field("fan")fan:Int):Observable<BaseData>
    //获取用户粉丝列表
    @POST("home/showFan/fans")
    @FormUrlEncoded
    fun getShowFanList(@Field("token")token:String, @Field("uid")userId:Int,
                       @Field("page")page:Int):
            Observable<BaseResp<List<BrushShowFanData>>>
    //获取用户关注列表
    @POST("home/showFan/follows")
    @FormUrlEncoded
    fun getShowGuanzhuList(@Field("token")token:String, @Field("uid")userId:Int,
                       @Field("page")page:Int):
            Observable<BaseResp<List<BrushShowFanData>>>
    //获取达人秀频道列表
    @POST("home/show/index")
    @FormUrlEncoded
    fun getShowList(@Field("token")token:String, @Field("type")type:Int, @Field("x")x:Double, @Field("y")y:Double,
                    @Field("page")page:Int, @Field("page_size")page_size:Int): Observable<BaseResp<ShowData>>


    //获取达人秀正在播放列表
    @POST("home/show/brush_now")
    @FormUrlEncoded
    fun getNowShowList(@Field("token")token:String,@Field("page")page:Int, @Field("page_size")page_size:Int):
                                                                                Observable<BaseResp<List<ShowBean>>>

    //获取达人秀刷牙时刻列表
    @POST("home/show/brush_today")
    @FormUrlEncoded
    fun getTodayShowList(@Field("token")token:String,@Field("page")page:Int, @Field("page_size")page_size:Int):
            Observable<BaseResp<List<ShowBean>>>

    //获取达人秀用户列表
    @POST("home/showPerson/index")
    @FormUrlEncoded
    fun getShowPersonList(@Field("token")token:String, @Field("user_id")userId:Int,
                          @Field("page")page:Int, @Field("page_size")page_size:Int): Observable<BaseResp<ShowData>>
    //获取达人秀评论列表
    @POST("home/showComment/index")
    @FormUrlEncoded
    fun getShowCommentList(@Field("token")token:String, @Field("show_id")show_id:Int,
                          @Field("page")page:Int, @Field("page_size")page_size:Int): Observable<BaseResp<ShowCommentData>>

    //根据显示id获取显示信息
    @POST("home/show/show")
    @FormUrlEncoded
    fun getShowByShowId(@Field("token")token:String, @Field("show_id")show_id:Int): Observable<BaseResp<ShowBean>>

    //添加评论
    @POST("home/showComment/store")
    @FormUrlEncoded
    fun addShowComment(@Field("token")token:String, @Field("show_id")show_id:Int,
                       @Field("pid")pid:Int, @Field("content")content:String):
            Observable<BaseData>

    //获取今日分享Show
    @POST("home/show/one")
    @FormUrlEncoded
    fun getShareShow(@Field("token")token:String):Observable<BaseResp<ShowBean>>

    //活动分享
    @POST("Home/ActivityBrush/shareActivity")
    @FormUrlEncoded
    fun actShare(@Field("token")token:String, @Field("activity_id")activity_id:Int,
                 @Field("sub_user_id")sub_user_id:Int,@Field("source")source:Int):
            Observable<BaseData>

     //上传视频
    @POST("home/show/store")
    @FormUrlEncoded
    fun store(@Field("token")token:String, @Field("title")title:String, @Field("video_src")videoSrc:String,
              @Field("cover_src")coverSrc:String, @Field("location")loaction:String, @Field("x")x:Double, @Field("y")y:Double):
            Observable<BaseData>

    //删除视频
    @POST("home/show/delete")
    @FormUrlEncoded
    fun deleteShow(@Field("token")token:String, @Field("show_id")show_id:Int):
            Observable<BaseData>

    //添加宝宝
    @POST("home/user_account/add")
    @FormUrlEncoded
    fun addAccount(@Field("token")token:String, @Field("name")name:String, @Field("sex")sex:String, @Field("tooth_type")tooth_type:String,
              @Field("habits")habits:String, @Field("head_pic")head_pic:String, @Field("whitening")whitening:Int, @Field("birthday")birthday:String):
            Observable<BaseData>

    //修改宝宝
    @POST("home/user_account/update")
    @FormUrlEncoded
    fun modifyAccount(@Field("token")token:String, @Field("sub_user_id")sub_user_id:Int, @Field("nickname")name:String, @Field("sex")sex:String, @Field("tooth_type")tooth_type:String,
                   @Field("habits")habits:String, @Field("head_pic")head_pic:String, @Field("whitening")whitening:Int, @Field("birthday")birthday:String):
            Observable<BaseData>

    //删除宝宝
    @POST("home/user_account/del")
    @FormUrlEncoded
    fun delAccount(@Field("token")token:String, @Field("sub_user_id")sub_user_id:Int):
            Observable<BaseData>

    //搜索店铺列表
    @POST("home/search/store")
    @FormUrlEncoded
    fun getStoreList(@Field("token")token:String, @Field("keyword") keyword:String, @Field("page") page:Int):
            Observable<BaseResp<List<ListStore>>>
}
