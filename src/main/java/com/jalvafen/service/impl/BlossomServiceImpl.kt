/*
 * Implements BlossomService as a thin forwarding layer: each override hands its arguments to the
 * injected BlossomRepository and adapts the returned stream with convert or convertT. Most methods
 * pass the value of LoginUtils.getAuthId() as the first argument, and four of them also read the
 * current sub user id from GlobalBaseInfo. Every method declared to return Observable<BaseData>
 * ends with convertT, and every other method ends with convert, so the declared return type
 * decides which one is used. The only state held here is the injected repository, and it must be
 * set before any method runs.
 */
package com.jalvafen.service.impl

import com.prinoza.baselibrary.ext.convert
import com.prinoza.baselibrary.ext.convertT
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.utils.LoginUtils
import com.jalvafen.common.GlobalBaseInfo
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
import com.jalvafen.data.repository.BlossomRepository
import com.jalvafen.service.BlossomService

import io.reactivex.Observable

import javax.inject.Inject

/**
 * The constructor is empty and annotated for injection, so the repository arrives only through
 * field injection. Whoever creates this class must let the injector fill the field before the
 * first call.
 */
class BlossomServiceImpl @Inject constructor() : BlossomService {
    /**
     * Declared lateinit, so reading it before injection throws
     * UninitializedPropertyAccessException instead of yielding null.
     */
    @Inject
    lateinit var repository: BlossomRepository

    //删除账号
    override fun delAccount(subUserId: Int): Observable<BaseData> {
        // The sub user id is passed explicitly here, unlike bindBrush or unBindBrush, which take
        // the selected sub user from GlobalBaseInfo. The caller receives the BaseData envelope
        // itself rather than an unwrapped payload.
        return repository!!.delAccount(LoginUtils.getAuthId(), subUserId).convertT()
    }

    override fun getBrushStatus(subUserId: Int): Observable<BrushStatusData> {
        // LoginUtils.getAuthId() is read when this method is called, not when the Observable is
        // subscribed. A stream built before a login change therefore keeps the earlier auth id.
        return repository!!.getBrushStatus(LoginUtils.getAuthId(), subUserId).convert()
    }

    override fun getBrushScore(subUserId: Int): Observable<BrushScoreData> {
        return repository!!.getBrushScore(LoginUtils.getAuthId(), subUserId).convert()
    }

    override fun getBrushScoreById(scoreId: Int): Observable<BrushScoreData> {
        // Keyed by a score record id rather than a sub user id, yet it returns the same
        // BrushScoreData type as getBrushScore.
        return repository!!.getBrushScoreById(LoginUtils.getAuthId(), scoreId).convert()
    }

    override fun getResultList(
        subUserId: Int,
        start: String,
        end: String
    ): Observable<List<ResultData>> {
        // The start and end strings are forwarded as given, with no parsing or validation, so
        // their format is whatever the repository expects.
        return repository!!.getResultList(LoginUtils.getAuthId(), subUserId, start, end).convert()
    }

    override fun getShowList(
        type: Int,
        x: Double,
        y: Double,
        pageNum: Int,
        pageSize: Int
    ): Observable<ShowData> {
        // The coordinates and paging values are forwarded unchanged. Callers choose pageSize here,
        // while the today and now lists below fix it.
        return repository!!.getShowList(
            LoginUtils.getAuthId(),
            type,
            x,
            y,
            pageNum,
            pageSize
        ).convert()
    }

    override fun getTodayShowList(pageNum: Int): Observable<List<ShowBean>> {
        // The page size is fixed at 20. A caller asking for pageNum 2 always requests a 20-item
        // page and cannot change the size through this method.
        return repository!!.getTodayShowList(LoginUtils.getAuthId(), pageNum, 20).convert()
    }

    override fun getNowShowList(pageNum: Int): Observable<List<ShowBean>> {
        // This method uses the same fixed size of 20 as getTodayShowList, so both lists page in
        // equal steps.
        return repository!!.getNowShowList(LoginUtils.getAuthId(), pageNum, 20).convert()
    }

    override fun onUploadVideo(
        title: String,
        videoSrc: String,
        coverSrc: String,
        location: String,
        x: Double,
        y: Double
    ): Observable<BaseData> {
        // All six values go to the repository in the same order they are declared. Empty strings
        // or zero coordinates are passed through without any check.
        return repository!!.onUploadVideo(
            LoginUtils.getAuthId(),
            title,
            videoSrc,
            coverSrc,
            location,
            x,
            y
        ).convertT()
    }

    override fun onGuanzhu(id: Int, fan: Int): Observable<BaseData> {
        // onGuanzhu and guanzhu take similar arguments but call different repository methods. They
        // are not interchangeable.
        return repository!!.onGuanzhu(LoginUtils.getAuthId(), id, fan).convertT()
    }

    override fun getShowCommentList(
        showId: Int,
        pageNum: Int,
        pageSize: Int
    ): Observable<ShowCommentData> {
        return repository!!.getShowCommentList(
            LoginUtils.getAuthId(),
            showId,
            pageNum,
            pageSize
        ).convert()
    }

    override fun addShowComment(showId: Int, pid: Int, content: String): Observable<BaseData> {
        // pid is forwarded untouched. This layer gives no special meaning to any value of pid.
        return repository!!.addShowComment(LoginUtils.getAuthId(), showId, pid, content)
            .convertT()
    }

    override fun deleteShow(showId: Int): Observable<BaseData> {
        return repository!!.deleteShow(LoginUtils.getAuthId(), showId).convertT()
    }

    override fun switchBrushTime(show: Int): Observable<BaseData> {
        return repository!!.switchBrushTime(LoginUtils.getAuthId(), show).convertT()
    }

    override fun guanzhu(userId: Int, fan: Int): Observable<BaseData> {
        // Forwards userId and fan to the repository's guanzhu call. It is separate from onGuanzhu,
        // which takes an id instead.
        return repository!!.guanzhu(LoginUtils.getAuthId(), userId, fan).convertT()
    }

    override fun getShowByShowId(showId: Int): Observable<ShowBean> {
        return repository!!.getShowByShowId(LoginUtils.getAuthId(), showId).convert()
    }

    override fun getShowPersonList(
        userId: Int,
        pageNum: Int,
        pageSize: Int
    ): Observable<ShowData> {
        return repository!!.getShowPersonList(LoginUtils.getAuthId(), userId, pageNum, pageSize)
            .convert()
    }

    override fun getShowFanList(userId: Int, pageNum: Int): Observable<List<BrushShowFanData>> {
        return repository!!.getShowFanList(LoginUtils.getAuthId(), userId, pageNum).convert()
    }

    override fun getShowGuanzhuList(
        userId: Int,
        pageNum: Int
    ): Observable<List<BrushShowFanData>> {
        return repository!!.getShowGuanzhuList(LoginUtils.getAuthId(), userId, pageNum).convert()
    }

    override fun bindBrush(macId: String): Observable<BaseData> {
        // GlobalBaseInfo.subUser!! is evaluated before the repository call. With no sub user set,
        // a NullPointerException is thrown synchronously to the caller rather than delivered as an
        // error through the Observable.
        return repository!!.bindBrush(LoginUtils.getAuthId(), GlobalBaseInfo.subUser!!.id, macId)
            .convertT()
    }

    override fun getBrushInfo(): Observable<BrushInfoData> {
        return repository!!.getBrushInfo(LoginUtils.getAuthId()).convert()
    }

    override fun getShareShow(): Observable<ShowBean> {
        return repository!!.getShareShow(LoginUtils.getAuthId()).convert()
    }

    override fun changeBrush(
        owner: String,
        phone: String,
        note: String,
        images: String
    ): Observable<BaseData> {
        // images is a single String. Any joining of several images into one value must happen
        // before this call.
        return repository!!.changeBrush(LoginUtils.getAuthId(), owner, phone, note, images).convertT()
    }

    override fun getChangeBrushList(page: Int): Observable<BrushChangeListData> {
        return repository!!.getChangeBrushList(LoginUtils.getAuthId(), page).convert()
    }

    override fun getIconList(): Observable<List<BlossomIconData>> {
        return repository!!.getIconList(LoginUtils.getAuthId()).convert()
    }

    override fun updateBrushHeadTime(mac: String): Observable<BaseData> {
        return repository!!.updateBrushHeadTime(LoginUtils.getAuthId(), mac).convertT()
    }

    override fun modifyAccount(
        subUserId: Int,
        name: String,
        sex: String,
        tooth_type: String,
        habits: String,
        head_pic: String,
        whitening: Int,
        birthday: String
    ): Observable<BaseData> {
        // This method takes the same profile fields as addAccount, plus the subUserId of the
        // account to change.
        return repository!!.modifyAccount(
            LoginUtils.getAuthId(),
            subUserId,
            name,
            sex,
            tooth_type,
            habits,
            head_pic,
            whitening,
            birthday
        ).convertT()
    }

    override fun addAccount(
        name: String,
        sex: String,
        tooth_type: String,
        habits: String,
        head_pic: String,
        whitening: Int,
        birthday: String
    ): Observable<BaseData> {
        // This method takes no sub user id, unlike modifyAccount, so the target is identified only
        // by the auth id and the given fields.
        return repository!!.addAccount(
            LoginUtils.getAuthId(),
            name,
            sex,
            tooth_type,
            habits,
            head_pic,
            whitening,
            birthday
        ).convertT()
    }

    override fun delClock(time: String): Observable<BaseData> {
        // A clock is deleted by its time string, whereas modifyClock identifies a clock by its
        // numeric id.
        return repository!!.delClock(LoginUtils.getAuthId(), time).convertT()
    }

    override fun modifyClock(id: Int, time: String, remark: String, state: Int): Observable<BaseData> {
        return repository!!.modifyClock(LoginUtils.getAuthId(), id, time, remark, state).convertT()
    }

    override fun addClock(time: String, remark: String): Observable<BaseData> {
        return repository!!.addClock(LoginUtils.getAuthId(), time, remark).convertT()
    }

    override fun getClockList(): Observable<List<ClockData>> {
        return repository!!.getClockList(LoginUtils.getAuthId()).convert()
    }

    override fun getBrushPersonalData(): Observable<BrushPersonalData> {
        // The sub user is taken from GlobalBaseInfo, unlike getBrushRankList, which takes it as a
        // parameter. It throws a NullPointerException at call time if subUser is null.
        return repository!!.getBrushPersonalData(LoginUtils.getAuthId(), GlobalBaseInfo.subUser!!.id).convert()
    }

    override fun getBrushRankList(
        subUserId: Int,
        pageNum: Int,
        pageSize: Int
    ): Observable<BrushScoreRankData> {
        return repository!!.getBrushRankList(LoginUtils.getAuthId(), subUserId, pageNum, pageSize)
            .convert()
    }

    override fun getGroupBrushRankList(
        gid: String,
        pageNum: Int,
        pageSize: Int
    ): Observable<BrushScoreRankData> {
        // The group id is a String and is passed through unchanged, together with the caller's
        // paging values.
        return repository!!.getGroupBrushRankList(LoginUtils.getAuthId(), gid, pageNum, pageSize)
            .convert()
    }

    override fun getClinicList(
        city: String,
        cbd: String,
        x: Double,
        y: Double,
        sortType: Int,
        page: Int
    ): Observable<BloClinicListData> {
        // sortType, city and cbd are forwarded as given. Any mapping from a chosen sort order to
        // its number happens before this call.
        return repository!!.getClinicList(LoginUtils.getAuthId(), city, cbd, x, y, sortType, page)
            .convert()
    }

    override fun getSearchClinicList(
        name: String,
        x: Double,
        y: Double,
        page: Int
    ): Observable<BloClinicListData> {
        return repository!!.getSearchClinicList(LoginUtils.getAuthId(), name, x, y, page).convert()
    }

    override fun getBrushActivityList(
        type: Int,
        subUserId: Int,
        pageNum: Int
    ): Observable<List<BrushActivityData>> {
        return repository!!.getBrushActivityList(LoginUtils.getAuthId(), type, subUserId, pageNum)
            .convert()
    }

    override fun getBrushActJoinedList(
        activityId: Int,
        pageNum: Int
    ): Observable<List<BrushActivityJoinerData>> {
        return repository!!.getBrushActJoinedList(LoginUtils.getAuthId(), activityId, pageNum)
            .convert()
    }

    override fun getClinicDetail(clinic_id: Int): Observable<BloClinicData> {
        // This method passes no auth id, so from this layer the request does not depend on who is
        // logged in.
        return repository!!.getClinicDetail(clinic_id).convert()
    }

    override fun actShare(activity_id: Int, sub_user_id: Int, type: Int): Observable<BaseData> {
        // No auth id is sent. The sub user is identified only by the sub_user_id argument.
        return repository!!.actShare(activity_id, sub_user_id, type).convertT()
    }

    override fun getPrizeDetail(log_id: String): Observable<LuckGift> {
        // The log id is a String here and is forwarded without an auth id.
        return repository!!.getPrizeDetail(log_id).convert()
    }

    override fun getCbdList(cityId: Int): Observable<List<ClinicCbdOrderType>> {
        return repository!!.getCbdList(LoginUtils.getAuthId(), cityId).convert()
    }

    override fun getCityList(): Observable<List<ClinicCityOrderType>> {
        return repository!!.getCityList(LoginUtils.getAuthId()).convert()
    }

    override fun getSaleToPayList(p: Int): Observable<BrushSalePayedListData> {
        // This method and getSalePayedList share the BrushSalePayedListData result type and differ
        // only in the repository call they make.
        return repository!!.getSaleToPayList(LoginUtils.getAuthId(), p).convert()
    }

    override fun getSalePayedList(p: Int): Observable<BrushSalePayedListData> {
        return repository!!.getSalePayedList(LoginUtils.getAuthId(), p).convert()
    }

    override fun getBrushActData(): Observable<BrushActData> {
        return repository!!.getBrushActData(LoginUtils.getAuthId()).convert()
    }

    override fun getBrushActOtherList(
        actId: Int,
        type: Int,
        pageNum: Int
    ): Observable<List<BrushActivityData>> {
        return repository!!.getBrushActOtherList(LoginUtils.getAuthId(), actId, type, pageNum).convert()
    }

    override fun getBrushActDetail(actId: Int, subUserId: Int): Observable<BrushActivityData> {
        return repository!!.getBrushActDetail(LoginUtils.getAuthId(), actId, subUserId).convert()
    }

    override fun joinBrushAct(actId: Int, subUserId: Int): Observable<BaseData> {
        return repository!!.joinBrushAct(LoginUtils.getAuthId(), actId, subUserId).convertT()
    }

    override fun quitBrushAct(actId: Int, subUserId: Int): Observable<BaseData> {
        return repository!!.quitBrushAct(LoginUtils.getAuthId(), actId, subUserId).convertT()
    }

    override fun getActDrawRecord(p: Int): Observable<List<LuckDrawRecord>> {
        // Only the page number is sent, with no auth id or sub user id.
        return repository!!.getActDrawRecord(p).convert()
    }

    override fun getSaleData(): Observable<BloSaleData> {
        // This method takes no arguments and sends no auth id.
        return repository!!.getSaleData().convert()
    }

    override fun getStoreList(keywords: String, p: Int): Observable<List<ListStore>> {
        // keywords is passed as given, including an empty string, together with the page number.
        return repository!!.getStoreList(keywords, p).convert()
    }

    override fun setBrushMode(
        mode: Int,
        strength: Int,
        protect: Int,
        time: Int
    ): Observable<BaseData> {
        // The four settings are forwarded in the order mode, strength, protect, time, with no
        // range checks here, after the auth id and the sub user id from GlobalBaseInfo.
        return repository!!.setBrushMode(
            LoginUtils.getAuthId(), GlobalBaseInfo.subUser!!.id,
            mode, strength, protect, time
        ).convertT()
    }

    override fun unBindBrush(): Observable<BaseData> {
        // Like bindBrush, this method relies on GlobalBaseInfo.subUser being set when it is
        // called. Otherwise the !! throws before any request is built.
        return repository!!.unBindBrush(LoginUtils.getAuthId(), GlobalBaseInfo.subUser!!.id).convertT()
    }

    override fun onDianZan(id: Int, zan: Int): Observable<BaseData> {
        // Forwards the target id and the zan value unchanged. The caller receives the BaseData
        // envelope from convertT.
        return repository!!.onDianZan(LoginUtils.getAuthId(), id, zan).convertT()
    }

    override fun getReusltNoticeList(page: Int): Observable<BrushResultListData> {
        // The method name must match BlossomService exactly for this override to compile, so the
        // name is kept in this form.
        return repository!!.getReusltNoticeList(LoginUtils.getAuthId(), page).convert()
    }
}
