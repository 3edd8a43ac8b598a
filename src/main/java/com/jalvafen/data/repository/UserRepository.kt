/*
 * Wraps the user-account endpoints declared on UserApi as RxJava Observables, one method per
 * endpoint. Each method asks RetrofitFactory's shared instance for a UserApi implementation,
 * forwards its arguments in their declared order and returns that call's Observable unchanged.
 * Error handling, threading and unwrapping of BaseData or BaseResp are left to whoever subscribes.
 * The class keeps no fields; the only outside state it reads is the login identity from
 * LoginUtils.getAuthId() and, for invitations, GlobalBaseInfo.getUserId(). Some methods take a
 * token from the caller, while others read the auth id themselves at the moment they are called.
 */
package com.jalvafen.data.repository

import com.prinoza.baselibrary.data.net.RetrofitFactory
import com.prinoza.baselibrary.data.protocol.BaseResp
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.utils.LoginUtils
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.data.api.UserApi
import com.jalvafen.data.entity.Address
import com.jalvafen.data.entity.AdvBean
import com.jalvafen.data.entity.AttentionArticle
import com.jalvafen.data.entity.AttentionUserDiary
import com.jalvafen.data.entity.BankCard
import com.jalvafen.data.entity.Bill
import com.jalvafen.data.entity.BillDetail
import com.jalvafen.data.entity.BloFeedBackData
import com.jalvafen.data.entity.BrushScorePkResult
import com.jalvafen.data.entity.BusinessStatus
import com.jalvafen.data.entity.CheckIsSignEntry
import com.jalvafen.data.entity.CoinRecord
import com.jalvafen.data.entity.CoinTask
import com.jalvafen.data.entity.FollowDiary
import com.jalvafen.data.entity.FollowGoods
import com.jalvafen.data.entity.FollowUser
import com.jalvafen.data.entity.GeneralCheck
import com.jalvafen.data.entity.H5Url
import com.jalvafen.data.entity.JifenTask
import com.jalvafen.data.entity.ListDoctor
import com.jalvafen.data.entity.LoginData
import com.jalvafen.data.entity.Message
import com.jalvafen.data.entity.MyAction
import com.jalvafen.data.entity.MyDiary
import com.jalvafen.data.entity.MyInvitation
import com.jalvafen.data.entity.OtherLoginData
import com.jalvafen.data.entity.Province
import com.jalvafen.data.entity.QiNiuToken
import com.jalvafen.data.entity.RankList
import com.jalvafen.data.entity.Report
import com.jalvafen.data.entity.ShareGoods
import com.jalvafen.data.entity.ShareInfo
import com.jalvafen.data.entity.SignRecord
import com.jalvafen.data.entity.UserData
import com.jalvafen.data.entity.VersionEntity
import com.jalvafen.data.entity.WithdrawLog
import com.jalvafen.data.entity.WithdrawLogDetail
import com.jalvafen.data.entity.ZhongCaoGood
import com.jalvafen.data.entity.ZhongCaoGoodDetail

import io.reactivex.Observable

import javax.inject.Inject

/**
 * Description: 用户信息
 */
class UserRepository @Inject constructor() {

    /**
     * Needs no login: only the mobile number and the type flag are forwarded. If the factory's
     * create returns null, the !! throws a NullPointerException right here, before any Observable
     * exists; every method below behaves the same way.
     */
    fun sendCode(mobile: String, type: Int): Observable<BaseData> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.sendCode(mobile, type)
    }

    /**
     * Takes no token argument. The auth id is read from LoginUtils when this method runs, not when
     * the returned Observable is subscribed. An Observable built before a logout or account switch
     * therefore still carries the earlier id.
     */
    fun shareTask(): Observable<BaseData> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.shareTask(LoginUtils.getAuthId())
    }

    /**
     * The auth id is read at call time, as in shareTask. tastId and suid follow it unchanged, with
     * no range or zero check.
     */
    fun doneTask(tastId: Int, suid: Int): Observable<BaseData> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.doneTask(LoginUtils.getAuthId(), tastId, suid)
    }

    /**
     * Sends the username alone with no session value, so it can be called before register or any
     * login.
     */
    fun checkMobileIsRegister(username: String): Observable<BaseData> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.checkMobileIsRegister(username)
    }

    /**
     * Both password and password2 are passed through as given. Nothing here compares them or
     * rejects empty strings, so matching and emptiness checks must happen before this call or
     * further along the request path.
     */
    fun register(
        username: String, password: String, password2: String,
        mes_code: String, nivater_code: String
    ): Observable<BaseData> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.register(
            username,
            password,
            password2,
            mes_code,
            nivater_code
        )
    }

    /**
     * Unlike the plain-acknowledgement calls, this returns a BaseResp that wraps LoginData, so
     * subscribers get the session data from the response. The repository stores nothing from it.
     */
    fun loginWithPassword(username: String, password: String, mobile_code: String): Observable<BaseResp<LoginData>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.login(username, password, mobile_code)
    }

    /**
     * Replies with OtherLoginData rather than the LoginData that password and code logins return,
     * so subscribers need a separate handling path.
     */
    fun otherLogin(
        type: String,
        oauth: String,
        mobile_code: String,
        nickname: String,
        head_pic: String
    ): Observable<BaseResp<OtherLoginData>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.otherLogin(type, oauth, mobile_code)
    }

    /**
     * All nine strings are forwarded in the order the parameters are declared. Because every one
     * is a String, swapping two arguments still compiles, so callers must keep this order. The
     * reply carries the same LoginData as a normal login.
     */
    fun otherLoginBind(
        mobile: String,
        code: String,
        password: String,
        invite_code: String,
        oauth: String,
        nickname: String,
        head_pic: String,
        type: String,
        mobile_code: String
    ): Observable<BaseResp<LoginData>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!
            .otherLoginBind(mobile, code, password, invite_code, oauth, nickname, head_pic, type, mobile_code)
    }

    /**
     * Links a third-party account to the signed-in user. That user's auth id is read from
     * LoginUtils at call time rather than passed in by the caller.
     */
    fun bindOtherAccount(type: String, oauth: String): Observable<BaseResp<String>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!
            .bindOtherAccount(type, oauth, LoginUtils.getAuthId())
    }


    /**
     * Code-based counterpart of loginWithPassword: mobile and the received code take the place of
     * username and password, and the result type is the same.
     */
    fun loginWithCode(mobile: String, code: String, mobile_code: String): Observable<BaseResp<LoginData>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.loginWithCode(mobile, code, mobile_code)
    }

    /**
     * Token, real name and id number are forwarded unchanged. No format or emptiness check is made
     * here.
     */
    fun uploadIdCard(token: String, truename: String, idcard: String): Observable<BaseData> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!
            .uploadIdCard(token, truename, idcard)
    }

    fun changeNickname(token: String, nickname: String): Observable<BaseData> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!
            .changeNickname(token, nickname)
    }

    /**
     * Seven String values reach UserApi.addBankCard in declared order. A swap between two of them
     * compiles silently, so callers must match this order exactly.
     */
    fun addBankCard(
        token: String,
        truename: String,
        bnak_name: String,
        bank_numb: String,
        bank_address: String,
        type: String,
        car_id: String
    ): Observable<BaseData> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!
            .addBankCard(token, truename, bnak_name, bank_numb, bank_address, type, car_id)
    }

    /**
     * Same token, truename and idcard shape as uploadIdCard, but it is sent to a separate UserApi
     * call.
     */
    fun bindAliAccount(token: String, truename: String, idcard: String): Observable<BaseData> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.bindAliAccount(token, truename, idcard)
    }

    /**
     * The caller supplies the token here. In contrast, signRecord below reads the auth id itself.
     */
    fun sign(token: String): Observable<BaseData> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.sign(token)
    }

    /**
     * Pages with a String p, while most other list methods in this class take an Int page.
     */
    fun signRecord(p: String): Observable<BaseResp<MutableList<SignRecord>>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!
            .signRecord(LoginUtils.getAuthId(), p)
    }

    /**
     * Ten strings are forwarded, with token first and address_id last. Only BaseData comes back,
     * so no address list is returned; getAddress fetches the list.
     */
    fun addAddress(
        token: String,
        type: String,
        username: String,
        mobile: String,
        province_id: String,
        city_id: String,
        area_id: String,
        address: String,
        is_default: String,
        address_id: String
    ): Observable<BaseData> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.addAddress(
            token, type, username, mobile, province_id, city_id, area_id, address, is_default, address_id
        )
    }

    fun getAddress(token: String): Observable<BaseResp<MutableList<Address>>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.getAddress(token)
    }

    /**
     * Takes the token from the caller, whereas getJfTask reads the auth id from LoginUtils at call
     * time.
     */
    fun getTask(token: String): Observable<BaseResp<MutableList<CoinTask>>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.getTask(token)
    }

    fun getJfTask(): Observable<BaseResp<MutableList<JifenTask>>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.getJfTask(LoginUtils.getAuthId())
    }

    /**
     * The page number p is forwarded as is. Zero or negative pages are not rejected here.
     */
    fun getMyDiary(token: String, p: Int): Observable<BaseResp<MutableList<MyDiary>>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.getMyDiary(token, p)
    }

    fun getFollowGoods(token: String, p: Int): Observable<BaseResp<MutableList<FollowGoods>>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.getFollowGoods(token, p)
    }

    fun getBanks(token: String): Observable<BaseResp<MutableList<BankCard>>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.getBanks(token)
    }

    /**
     * Identifies the payout target only by type. deposit_money stays a String and is never parsed,
     * so an empty or non-numeric amount reaches UserApi unchanged.
     */
    fun commitWithdrawByThree(token: String, type: String, deposit_money: String): Observable<BaseData> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!
            .commitWithdrawByThree(token, type, deposit_money)
    }

    /**
     * Unlike commitWithdrawByThree, this also sends bank_numb and car_id. The amount is forwarded
     * as an unparsed String in the same way.
     */
    fun commitWithdraw(token: String, bank_numb: String, car_id: String, deposit_money: String): Observable<BaseData> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!
            .commitWithdraw(token, bank_numb, car_id, deposit_money)
    }

    /**
     * Adds hospital_area_id to the usual token and page pair; an empty string is passed on as it
     * is.
     */
    fun getGeneralCheck(token: String, p: Int, hospital_area_id: String): Observable<BaseResp<MutableList<GeneralCheck>>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!
            .getGeneralCheck(token, p, hospital_area_id)
    }

    fun getFollowArticle(token: String, p: Int): Observable<BaseResp<MutableList<AttentionArticle>>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.getFollowArticle(token, p)
    }

    /**
     * Returns one page of Bill entries. getBillLogDetail then looks up a single entry by its
     * log_id string.
     */
    fun getBillLog(token: String, type: Int, p: Int): Observable<BaseResp<MutableList<Bill>>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.getBillLog(token, type, p)
    }


    fun getBillLogDetail(token: String, log_id: String): Observable<BaseResp<BillDetail>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.getBillLogDetail(token, log_id)
    }

    /**
     * The list and getWithdrawLogDetail both take an Int type. The detail call pairs that type
     * with de_id rather than a page.
     */
    fun getWithdrawLog(token: String, type: Int, p: Int): Observable<BaseResp<MutableList<WithdrawLog>>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.getWithdrawLog(token, type, p)
    }

    fun getWithdrawLogDetail(token: String, type: Int, de_id: String): Observable<BaseResp<WithdrawLogDetail>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.getWithdrawLogDetail(token, type, de_id)
    }

    /**
     * type is a String here, while the bill and withdraw lists use an Int type.
     */
    fun getFollowUser(token: String, type: String, p: Int): Observable<BaseResp<MutableList<FollowUser>>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.getFollowUser(token, type, p)
    }


    /**
     * The token comes last here, unlike most methods, where it comes first. is_private is an Int
     * passed straight through.
     */
    fun releaseDiary(diary_image: String, content: String, is_private: Int, token: String): Observable<BaseData> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!
            .releaseDiary(diary_image, content, is_private, token)
    }

    /**
     * Deletes by diary_id using the auth id read at call time rather than a token supplied by the
     * caller.
     */
    fun deleteDiary(diary_id: String): Observable<BaseData> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!
            .deleteDiary(LoginUtils.getAuthId(), diary_id)
    }

    /**
     * The token is last in this call but first in updateReport. Callers converting between the two
     * must reorder their arguments.
     */
    fun releaseReport(talk_img: String, check_hosptial: String, mylink: String, truename: String, token: String)
            : Observable<BaseData> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!
            .releaseReport(talk_img, check_hosptial, mylink, truename, token)
    }

    /**
     * Returns a typed QiNiuToken that subscribers use for uploads; the method itself uploads
     * nothing.
     */
    fun getQiNiuToken(token: String): Observable<BaseResp<QiNiuToken>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.getQiNiuToken(token)
    }

    fun getReports(token: String, p: Int): Observable<BaseResp<MutableList<Report>>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.getReports(token, p)
    }

    fun getFollowDoctors(token: String, p: Int): Observable<BaseResp<MutableList<ListDoctor>>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.getFollowDoctors(token, p)
    }

    fun getFollowDiary(token: String, p: Int): Observable<BaseResp<MutableList<FollowDiary>>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.getFollowDiary(token, p)
    }

    /**
     * Takes an already prepared head_pic_url string. No image data passes through this method.
     */
    fun updateHeadPic(token: String, head_pic_url: String): Observable<BaseData> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.updateHeadPic(token, head_pic_url)
    }

    /**
     * Both feedback calls read the auth id at call time, while commitFeedback relies on a
     * caller-supplied token and also sends a title.
     */
    fun getFeedbackList(page: Int): Observable<BaseResp<MutableList<BloFeedBackData>>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.getFeedbackList(LoginUtils.getAuthId(), page)
    }

    fun addFeedback(content: String): Observable<BaseData> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.addFeedback(LoginUtils.getAuthId(), content)
    }

    fun commitFeedback(token: String, title: String, content: String): Observable<BaseData> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.commitFeedback(token, title, content)
    }

    fun getZhongCaoGoods(token: String, p: Int): Observable<BaseResp<MutableList<ZhongCaoGood>>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.getZhongCaoGoods(token, p)
    }

    fun getZhongCaoGoodDetail(token: String, goods_id: String): Observable<BaseResp<ZhongCaoGoodDetail>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.getZhongCaoGoodDetail(token, goods_id)
    }

    fun releaseZhongCao(token: String, rec_id: String, content: String, post_image: String): Observable<BaseData> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!
            .releaseZhongCao(token, rec_id, content, post_image)
    }

    /**
     * ver_code and pay_password are forwarded without any length or format check.
     */
    fun setPayPassword(token: String, ver_code: String, pay_password: String): Observable<BaseData> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!
            .setPayPassword(token, ver_code, pay_password)
    }

    /**
     * Reads one page of coin records; coinUsedRecord returns the same CoinRecord type from a
     * different endpoint.
     */
    fun coinGetRecord(token: String, p: Int): Observable<BaseResp<MutableList<CoinRecord>>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.coinGetRecord(token, p)
    }

    fun coinUsedRecord(token: String, p: Int): Observable<BaseResp<MutableList<CoinRecord>>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.coinUsedRecord(token, p)
    }

    /**
     * Needs no token. mes_code and mobile identify the account, and the two new password fields
     * are forwarded without being compared.
     */
    fun forgetPassword(
        new_password: String,
        conf_password: String,
        mes_code: String,
        mobile: String
    ): Observable<BaseData> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!
            .forgetPassword(new_password, conf_password, mes_code, mobile)
    }

    /**
     * The result is a bare String inside BaseResp, not a typed entity.
     */
    fun getCheckQRCode(token: String, gs_id: String): Observable<BaseResp<String>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.getCheckQRCode(token, gs_id)
    }

    fun getUserInfo(token: String): Observable<BaseResp<LoginData>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.getUserInfo(token)
    }

    /**
     * This is the only method that reads GlobalBaseInfo.getUserId(). The !! means calling it
     * before a user id is stored throws a NullPointerException immediately instead of returning an
     * Observable. That id is sent last, after mobile, gid and uid.
     */
    fun inviteUser(mobile: String, gid: String, uid: String): Observable<BaseData> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!
            .inviteUser(mobile, gid, uid, GlobalBaseInfo.getUserId()!!)
    }

    /**
     * The third argument is fixed at 100 on every call, so callers control only the page.
     */
    fun getUserList(page: Int): Observable<BaseResp<MutableList<UserData>>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!
            .getUserList(LoginUtils.getAuthId(), page, 100)
    }

    /**
     * The keyword is forwarded untrimmed, and an empty keyword is not rejected.
     */
    fun searchUser(keyword: String): Observable<BaseResp<MutableList<UserData>>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!
            .searchUser(LoginUtils.getAuthId(), keyword)
    }

    /**
     * Sends the signed-in auth id together with the chosen userId and returns a typed
     * BrushScorePkResult.
     */
    fun pkUser(userId: String): Observable<BaseResp<BrushScorePkResult>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!
            .pkUser(LoginUtils.getAuthId(), userId)
    }

    fun applyForDistribution(token: String): Observable<BaseData> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.applyForDistribution(token)
    }

    /**
     * All five strings, including the image values zizhi_image and logo, are forwarded in declared
     * order.
     */
    fun applyForBusiness(
        token: String,
        desc: String,
        seller_name: String,
        zizhi_image: String,
        logo: String
    ): Observable<BaseData> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!
            .applyForBusiness(token, desc, seller_name, zizhi_image, logo)
    }

    /**
     * Used after applyForBusiness to read the resulting BusinessStatus for the same token.
     */
    fun applyForBusinessStatus(token: String): Observable<BaseResp<BusinessStatus>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.applyForBusinessStatus(token)
    }

    fun getGeneralCheckDetail(token: String, gs_id: String): Observable<BaseResp<GeneralCheck>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.getGeneralCheckDetail(token, gs_id)
    }

    /**
     * Combines a String status filter with an Int page.
     */
    fun getShareGoodsList(token: String, status: String, p: Int): Observable<BaseResp<MutableList<ShareGoods>>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.getShareGoodsList(token, status, p)
    }

    fun getShareInfo(token: String): Observable<BaseResp<ShareInfo>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.getShareInfo(token)
    }

    fun getInviteRankList(token: String, p: Int): Observable<BaseResp<MutableList<RankList>>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.getInviteRankList(token, p)
    }

    /**
     * Removes the address whose id is given. The remaining list is fetched separately with
     * getAddress.
     */
    fun delAddress(token: String, id: String): Observable<BaseData> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.delAddress(token, id)
    }

    /**
     * Needs no token or arguments and returns the full Province list at once.
     */
    fun getCity(): Observable<BaseResp<MutableList<Province>>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.getCity()
    }

    fun getMessages(token: String, p: Int): Observable<BaseResp<MutableList<Message>>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.getMessages(token, p)
    }

    /**
     * Needs no login; the client's user_version string and type are sent as given.
     */
    fun getVersion(user_version: String, type: String): Observable<BaseResp<VersionEntity>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.getVersion(user_version, type)
    }

    /**
     * Identifies the report by talk_id and sends every other field again.
     */
    fun updateReport(
        token: String,
        talk_id: String,
        mylink: String,
        truename: String,
        check_hosptial: String, talk_img: String
    ): Observable<BaseData> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!
            .updateReport(token, talk_id, mylink, truename, check_hosptial, talk_img)
    }

    /**
     * Deletes by token and talk_id, matching the identifiers used by updateReport.
     */
    fun deleteReport(token: String, talk_id: String): Observable<BaseData> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.deleteReport(token, talk_id)
    }

    fun getMyInvitation(token: String, p: Int): Observable<BaseResp<MutableList<MyInvitation>>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.getMyInvitation(token, p)
    }

    /**
     * The status arrives as a bare Int inside BaseResp. Its meaning is decided by the subscriber.
     */
    fun getActionApplyStatus(token: String, wave_scan_id: String): Observable<BaseResp<Int>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.getActionApplyStatus(token, wave_scan_id)
    }

    fun getMyAction(token: String, p: Int): Observable<BaseResp<MutableList<MyAction>>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.getMyAction(token, p)
    }

    /**
     * focus_user_id picks whose diaries are returned, and p pages through them.
     */
    fun getAttentionUserDiary(
        token: String, focus_user_id: String, p: Int
    ): Observable<BaseResp<MutableList<AttentionUserDiary>>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!
            .getAttentionUserDiary(token, focus_user_id, p)
    }

    /**
     * Only sends the logout request for this token. It clears no stored login state itself.
     */
    fun loginOut(token: String): Observable<BaseData> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.loginOut(token)
    }
    /**
     * The Int type selects which H5Url comes back; it is forwarded unchecked.
     */
    fun getUrl(type: Int): Observable<BaseResp<H5Url>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.getUrl(type)
    }
    /**
     * Verifies a received code for a mobile number before a later step uses it; type is forwarded
     * as an Int.
     */
    fun checkMobileCode(mobile: String,code:String,type:Int): Observable<BaseData> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.checkMobileCode(mobile,code,type)
    }
    /**
     * Forwards the url along with the token and returns a typed CheckIsSignEntry.
     */
    fun checkIsSign(url: String, token: String): Observable<BaseResp<CheckIsSignEntry>>{
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.checkIsSign(url,token)
    }

    /**
     * Needs no token and returns the description as a bare String.
     */
    fun getDiscountDesc(): Observable<BaseResp<String>>{
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.getDiscountDesc()
    }
    /**
     * Needs no token or arguments and returns the whole AdvBean list at once.
     */
    fun getAdvs(): Observable<BaseResp<MutableList<AdvBean>>>{
        return RetrofitFactory.getInstance().create(UserApi::class.java)!!.getAdvs()
    }
}
