/*
 * Adapts UserRepository to the UserService interface by forwarding each call's arguments unchanged
 * and in the same order, then passing the repository's stream through one of two base-library
 * extensions. Every method whose result is Observable<BaseData> uses convertT, and every method
 * with a typed result (a list, an entity, a String or an Int) uses convert. The repository is the
 * only shared state. No method validates, caches, retries or combines calls, and the methods do
 * not depend on each other, so the only ordering need is that injection has finished before any
 * method is called.
 */
package com.jalvafen.service.impl

import com.prinoza.baselibrary.ext.convert
import com.prinoza.baselibrary.ext.convertT
import com.prinoza.baselibrary.rx.BaseData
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
import com.jalvafen.data.repository.UserRepository
import com.jalvafen.service.UserService
import io.reactivex.Observable
import javax.inject.Inject

class UserServiceImpl @Inject constructor() : UserService {

    /**
     * Filled by field injection, which javax.inject performs after the constructor returns. Until
     * then, any method touching repository throws UninitializedPropertyAccessException. An
     * instance created with a plain constructor call, outside the injector, stays in that state.
     */
    @Inject
    lateinit var repository: UserRepository


    //    发送短信验证码
    override fun sendCode(mobile: String, type: Int): Observable<BaseData> {
        // mobile and type reach the repository exactly as given, with no format check. type is an
        // Int here, while otherLogin takes its type as a String.
        return repository.sendCode(mobile, type).convertT()
    }

    //    每日分享
    override fun shareTask(): Observable<BaseData> {
        // Takes no token or other argument, so the call carries nothing that identifies a user.
        return repository.shareTask().convertT()
    }

    //    完成任务 ，获得任务奖励
    override fun doneTask(tastId: Int, suid: Int): Observable<BaseData> {
        // tastId and suid are both Int and passed by position, so swapping them at a call site
        // compiles but sends each value in the wrong slot.
        return repository.doneTask(tastId, suid).convertT()
    }

    //    忘记密码手机号码的检测
    override fun checkMobileIsRegister(username: String): Observable<BaseData> {
        // The single username value is forwarded as is. An empty or badly formatted number is not
        // rejected here and reaches the repository unchanged.
        return repository.checkMobileIsRegister(username).convertT()
    }

    //    注册
    override fun register(username: String,
                          password: String,
                          password2: String,
                          mes_code: String,
                          nivater_code: String): Observable<BaseData> {
        // password and password2 are both forwarded and not compared in this method. All five
        // arguments are Strings matched by position, so their order must stay in step with the
        // repository signature.
        return repository.register(username, password, password2, mes_code, nivater_code).convertT()
    }

    //第三方登录
    override fun otherLogin(type: String,
                            oauth: String,
                            mobile_code: String,
                            nickname: String,
                            head_pic: String): Observable<OtherLoginData> {
        // Unlike the other login paths, which produce LoginData, this one produces OtherLoginData
        // through convert.
        return repository.otherLogin(type, oauth, mobile_code, nickname, head_pic).convert()
    }

    //    第三方登录绑定其他已存在用户
    override fun otherLoginBind(mobile:String,code:String,password:String,invite_code:String,oauth:String,nickname:String,head_pic:String,type:String,mobile_code:String): Observable<LoginData> {
        // Nine String parameters are passed purely by position. For example, swapping oauth and
        // nickname in either signature still compiles, so any reordering must be made on both
        // sides together.
        return repository.otherLoginBind(mobile,code,password,invite_code,oauth,nickname,head_pic,type,mobile_code).convert()
    }

    // 密码登录
    override fun loginWithPassword(username: String, password: String, mobile_code: String): Observable<LoginData> {
        // Produces the same LoginData type as loginWithCode, otherLoginBind and getUserInfo, so
        // callers can handle all of them alike.
        return repository.loginWithPassword(username, password, mobile_code).convert()
    }

    //    绑定第三方帐号
    override fun bindOtherAccount(type: String, oauth: String): Observable<String> {
        // The result is a bare String, so this goes through convert rather than convertT even
        // though it is an action call.
        return repository.bindOtherAccount(type, oauth).convert()
    }

    //验证码登录
    override fun loginWithCode(mobile: String, code: String, mobile_code: String): Observable<LoginData> {
        // mobile_code travels alongside the credentials here, as it does in loginWithPassword and
        // otherLogin.
        return repository.loginWithCode(mobile, code, mobile_code).convert()
    }

    // 上传身份证
    override fun uploadIdCard(token: String, truename: String, idcard: String): Observable<BaseData> {
        // truename and idcard are forwarded without any length or format check.
        return repository.uploadIdCard(token, truename, idcard).convertT()
    }

    //  修改用户名
    override fun changeNickname(token: String, nickname: String): Observable<BaseData> {
        return repository.changeNickname(token, nickname).convertT()
    }

    // 添加银行卡
    override fun addBankCard(token: String,
                             truename: String,
                             bnak_name: String,
                             bank_numb: String,
                             bank_address: String,
                             type: String,
                             car_id: String): Observable<BaseData> {
        // Seven Strings are passed by position, including bnak_name as spelled. type and car_id
        // are also text, so no numeric check happens here.
        return repository.addBankCard(token, truename, bnak_name, bank_numb, bank_address, type, car_id).convertT()
    }

    // 绑定支付宝
    override fun bindAliAccount(token: String,
                                truename: String,
                                idcard: String): Observable<BaseData> {
        // Has the same parameter list and order as uploadIdCard (token, truename, idcard), so a
        // call meant for one compiles against the other just as well.
        return repository.bindAliAccount(token, truename, idcard).convertT()
    }

    // 每日签到
    override fun sign(token: String): Observable<BaseData> {
        return repository.sign(token).convertT()
    }

    //签到记录
    override fun signRecord(p: String): Observable<List<SignRecord>> {
        // Unlike the other paged calls, p is a String here and no token is sent.
        return repository.signRecord(p).convert()
    }

    //获取地址列表
    override fun getAddress(token: String): Observable<List<Address>> {
        return repository.getAddress(token).convert()
    }

    // 添加地址
    override fun addAddress(token: String,
                            type: String,
                            username: String,
                            mobile: String,
                            province_id: String,
                            city_id: String,
                            area_id: String,
                            address: String,
                            is_default: String,
                            address_id: String): Observable<BaseData> {
        // Ten String arguments are passed in order, including is_default and address_id as text. A
        // transposed pair such as city_id and area_id would compile and be forwarded unnoticed.
        return repository.addAddress(token, type, username, mobile, province_id, city_id, area_id, address, is_default, address_id).convertT()
    }

    // 获取任务
    override fun getTask(token: String): Observable<List<CoinTask>> {
        // Sends a token, whereas getJfTask just below takes no arguments at all.
        return repository.getTask(token).convert()
    }

    //获取积分任务
    override fun getJfTask(): Observable<List<JifenTask>> {
        return repository.getJfTask().convert()
    }

    // 用户发布的动态
    override fun getMyDiary(token: String, p: Int): Observable<List<MyDiary>> {
        // p is forwarded without bounds checks, so 0 or a negative page reaches the repository as
        // given.
        return repository.getMyDiary(token, p).convert()
    }

    // 我关注的商品
    override fun getFollowGoods(token: String, p: Int): Observable<List<FollowGoods>> {
        return repository.getFollowGoods(token, p).convert()
    }

    // 我的银行卡 支付宝
    override fun getBanks(token: String): Observable<List<BankCard>> {
        return repository.getBanks(token).convert()
    }

    // 提现 支付宝 微信
    override fun commitWithdrawByThree(token: String,
                                       type: String,
                                       deposit_money: String): Observable<BaseData> {
        // deposit_money stays a String and is not parsed or range-checked here. For example, "0"
        // or "-5" is forwarded unchanged.
        return repository.commitWithdrawByThree(token, type, deposit_money).convertT()
    }

    // 提现 银视通

    override fun commitWithdraw(token: String,
                                bank_numb: String,
                                car_id: String,
                                deposit_money: String): Observable<BaseData> {
        // Like commitWithdrawByThree, the amount is forwarded as text. The card is identified by
        // bank_numb and car_id together.
        return repository.commitWithdraw(token, bank_numb, car_id, deposit_money).convertT()
    }

    // 筛选医院
    override fun getGeneralCheck(token: String, p: Int, hospital_area_id: String): Observable<List<GeneralCheck>> {
        // Produces a list of the same GeneralCheck type that getGeneralCheckDetail returns as a
        // single value.
        return repository.getGeneralCheck(token, p, hospital_area_id).convert()
    }

    // 我关注的文章
    override fun getFollowArticle(token: String, p: Int): Observable<List<AttentionArticle>> {
        return repository.getFollowArticle(token, p).convert()
    }

    //钱包 账单记录
    override fun getBillLog(token: String, type: Int, p: Int): Observable<List<Bill>> {
        // type and p are both Int and positional, so getBillLog(token, 2, 1) and getBillLog(token,
        // 1, 2) both compile but ask for different things. The same holds for getWithdrawLog.
        return repository.getBillLog(token, type, p).convert()
    }

    // 钱包 账单详情
    override fun getBillLogDetail(token: String, log_id: String): Observable<BillDetail> {
        // log_id is a String key, unlike the Int paging arguments nearby.
        return repository.getBillLogDetail(token, log_id).convert()
    }

    // 钱包 提现记录
    override fun getWithdrawLog(token: String, type: Int, p: Int): Observable<List<WithdrawLog>> {
        return repository.getWithdrawLog(token, type, p).convert()
    }

    // 提现详情
    override fun getWithdrawLogDetail(token: String,
                                      type: Int,
                                      de_id: String): Observable<WithdrawLogDetail> {
        // The record is selected by type together with de_id, so both values must match for the
        // detail request.
        return repository.getWithdrawLogDetail(token, type, de_id).convert()
    }

    //    关注 的人分享的内容  type 1,关注帖子  2 关注商品
    override fun getFollowUser(token: String, type: String, p: Int): Observable<List<FollowUser>> {
        // type is a String, so the selector values are sent as text rather than numbers.
        return repository.getFollowUser(token, type, p).convert()
    }

    //    发布动态
    override fun releaseDiary(diary_image: String,
                              content: String,
                              is_private: Int,
                              token: String): Observable<BaseData> {
        // Here token comes last, after the Int is_private, unlike most methods where token leads.
        return repository.releaseDiary(diary_image, content, is_private, token).convertT()
    }

    // 删除 日记
    override fun deleteDiary(diary_id: String): Observable<BaseData> {
        // Sends only the diary id, with no token.
        return repository.deleteDiary(diary_id).convertT()
    }

    // 发布报告
    override fun releaseReport(talk_img: String,
                               check_hosptial: String,
                               mylink: String,
                               truename: String,
                               token: String): Observable<BaseData> {
        // Its argument order differs from updateReport: here talk_img leads and token is last.
        return repository.releaseReport(talk_img, check_hosptial, mylink, truename, token).convertT()
    }

    //    七牛上传凭证
    override fun getQiNiuToken(token: String): Observable<QiNiuToken> {
        // Produces a typed QiNiuToken through convert, not a BaseData acknowledgement.
        return repository.getQiNiuToken(token).convert()
    }

    //    发布的报告列表
    override fun getReports(token: String, p: Int): Observable<List<Report>> {
        return repository.getReports(token, p).convert()
    }

    //   关注医生，孵化馆，先锋，可见
    override fun getFollowDoctors(token: String, p: Int): Observable<List<ListDoctor>> {
        return repository.getFollowDoctors(token, p).convert()
    }

    //   关注的日记 日志
    override fun getFollowDiary(token: String, p: Int): Observable<List<FollowDiary>> {
        return repository.getFollowDiary(token, p).convert()
    }

    //   更新用户头像
    override fun updateHeadPic(token: String, head_pic_url: String): Observable<BaseData> {
        // Only a URL string is sent here, not image bytes.
        return repository.updateHeadPic(token, head_pic_url).convertT()
    }

    // 获取反馈列表
    override fun getFeedbackList(page: Int): Observable<List<BloFeedBackData>> {
        // Paged by page, with no token.
        return repository.getFeedbackList(page).convert()
    }

    /**
     * Sends content alone, with no token or title, unlike commitFeedback below.
     */
    override fun addFeedback(content: String): Observable<BaseData> {
        return repository.addFeedback(content).convertT()
    }

    // 发布问题
    override fun commitFeedback(token: String, title: String, content: String): Observable<BaseData> {
        return repository.commitFeedback(token, title, content).convertT()
    }

    //    种草商品列表
    override fun getZhongCaoGoods(token: String, p: Int): Observable<List<ZhongCaoGood>> {
        return repository.getZhongCaoGoods(token, p).convert()
    }

    //   种草商品详情
    override fun getZhongCaoGoodDetail(token: String, goods_id: String): Observable<ZhongCaoGoodDetail> {
        return repository.getZhongCaoGoodDetail(token, goods_id).convert()
    }

    //    发布种草
    override fun releaseZhongCao(token: String,
                                 rec_id: String,
                                 content: String,
                                 post_image: String): Observable<BaseData> {
        // rec_id, content and post_image are forwarded as text in this order after token.
        return repository.releaseZhongCao(token, rec_id, content, post_image).convertT()
    }

    //   设置支付密码
    override fun setPayPassword(token: String,
                                ver_code: String,
                                pay_password: String): Observable<BaseData> {
        // The verification code comes before the new pay password, and both are forwarded without
        // checks.
        return repository.setPayPassword(token, ver_code, pay_password).convertT()
    }

    //  获取优惠券获取记录
    override fun coinGetRecord(token: String, p: Int): Observable<List<CoinRecord>> {
        return repository.coinGetRecord(token, p).convert()
    }

    //    优惠券使用记录
    override fun coinUsedRecord(token: String, p: Int): Observable<List<CoinRecord>> {
        // Shares the CoinRecord element type with coinGetRecord, so one list renderer can serve
        // both.
        return repository.coinUsedRecord(token, p).convert()
    }

    //忘记密码
    override fun forgetPassword(new_password: String,
                                conf_password: String,
                                mes_code: String,
                                mobile: String): Observable<BaseData> {
        // Needs no token. new_password and conf_password are forwarded without being compared
        // here.
        return repository.forgetPassword(new_password, conf_password, mes_code, mobile).convertT()
    }

    //    获取核销店铺的二维码信息
    override fun getCheckQRCode(token: String, gs_id: String): Observable<String> {
        // The result is a plain String produced through convert.
        return repository.getCheckQRCode(token, gs_id).convert()
    }

    //    获取用户信息
    override fun getUserInfo(token: String): Observable<LoginData> {
        return repository.getUserInfo(token).convert()
    }

    //  邀请好友PK
    override fun inviteUser(mobile: String, gid: String, uid: String): Observable<BaseData> {
        // mobile, gid and uid are all Strings passed by position, with no token.
        return repository.inviteUser(mobile, gid, uid).convertT()
    }

    //   用户列表
    override fun getUserList(page: Int): Observable<List<UserData>> {
        return repository.getUserList(page).convert()
    }

    //    搜索
    override fun searchUser(keyword: String): Observable<List<UserData>> {
        // keyword is forwarded as given, so an empty keyword is not filtered out here.
        return repository.searchUser(keyword).convert()
    }

    //    刷分PK
    override fun pkUser(userId: String): Observable<BrushScorePkResult> {
        // Produces a single BrushScorePkResult for the given userId.
        return repository.pkUser(userId).convert()
    }

    // 筹划入驻
    override fun applyForDistribution(token: String): Observable<BaseData> {
        return repository.applyForDistribution(token).convertT()
    }

    // 我要开店
    override fun applyForBusiness(token: String,
                                  desc: String,
                                  seller_name: String,
                                  zizhi_image: String,
                                  logo: String): Observable<BaseData> {
        return repository.applyForBusiness(token, desc, seller_name, zizhi_image, logo).convertT()
    }

    // 申请开店的状态
    override fun applyForBusinessStatus(token: String): Observable<BusinessStatus> {
        // Produces a typed BusinessStatus, which can be read after applyForBusiness, though this
        // class does not enforce that order.
        return repository.applyForBusinessStatus(token).convert()
    }

    // 体检报告 详情
    override fun getGeneralCheckDetail(token: String, gs_id: String): Observable<GeneralCheck> {
        return repository.getGeneralCheckDetail(token, gs_id).convert()
    }

    //  拼团审核商品列表
    override fun getShareGoodsList(token: String, status: String, p: Int): Observable<List<ShareGoods>> {
        // status is a String filter forwarded alongside the page.
        return repository.getShareGoodsList(token, status, p).convert()
    }

    /**
     * Produces a single ShareInfo for the token, with no paging.
     */
    override fun getShareInfo(token: String): Observable<ShareInfo> {
        return repository.getShareInfo(token).convert()
    }

    //    排行榜
    override fun getInviteRankList(token: String, p: Int): Observable<List<RankList>> {
        return repository.getInviteRankList(token, p).convert()
    }

    //    删除 地址
    override fun delAddress(token: String,
                            id: String): Observable<BaseData> {
        // id is a String and is forwarded without checks.
        return repository.delAddress(token, id).convertT()
    }

    //    获取地址  省市区
    override fun getCity(): Observable<List<Province>> {
        // Takes no arguments and produces the Province list.
        return repository.getCity().convert()
    }

    //  小铃铛 未读消息通知
    override fun getMessages(token: String, p: Int): Observable<List<Message>> {
        return repository.getMessages(token, p).convert()
    }

    //    检测版本号
    override fun getVersion(user_version: String, type: String): Observable<VersionEntity> {
        // user_version and type are both Strings passed by position.
        return repository.getVersion(user_version, type).convert()
    }

    //    修改报告
    override fun updateReport(token: String, talk_id: String, mylink: String, truename: String, check_hosptial: String, talk_img: String): Observable<BaseData> {
        // Order is token, talk_id, mylink, truename, check_hosptial, talk_img, which differs from
        // releaseReport. Copying arguments between the two calls without reordering compiles but
        // misplaces values.
        return repository.updateReport(token, talk_id, mylink, truename, check_hosptial, talk_img).convertT()
    }

    //    删除报告
    override fun deleteReport(token: String, talk_id: String): Observable<BaseData> {
        return repository.deleteReport(token, talk_id).convertT()
    }

    //  我的邀请
    override fun getMyInvitation(token: String, p: Int): Observable<List<MyInvitation>> {
        return repository.getMyInvitation(token, p).convert()
    }

    //    获取报名状态
    override fun getActionApplyStatus(token: String, wave_scan_id: String): Observable<Int> {
        // The result is a bare Int produced through convert.
        return repository.getActionApplyStatus(token, wave_scan_id).convert()
    }

    //    我的动作
    override fun getMyAction(token: String, p: Int): Observable<List<MyAction>> {
        return repository.getMyAction(token, p).convert()
    }

    //    他人关注日记
    override fun getAttentionUserDiary(token: String, focus_user_id: String, p: Int): Observable<List<AttentionUserDiary>> {
        // focus_user_id sits between token and the Int page.
        return repository.getAttentionUserDiary(token, focus_user_id, p).convert()
    }

    //    退出登录
    override fun loginOut(token: String): Observable<BaseData> {
        // The class keeps no session of its own, so nothing local is cleared here. Only the
        // repository call is made.
        return repository.loginOut(token).convertT()
    }

    //   获取第三方的地址
    override fun getUrl(type: Int): Observable<H5Url> {
        // type is an Int selector forwarded unchanged.
        return repository.getUrl(type).convert()
    }

    //    检测验证码
    override fun checkMobileCode(mobile: String, code: String, type: Int): Observable<BaseData> {
        // Parameters mirror sendCode, with the code inserted between mobile and type.
        return repository.checkMobileCode(mobile, code, type).convertT()
    }

    //    签到
    override fun checkIsSign(url: String, token: String): Observable<CheckIsSignEntry> {
        // The url is supplied by the caller and forwarded along with the token.
        return repository.checkIsSign(url, token).convert()
    }

    //    福利券好物描述
    override fun getDiscountDesc(): Observable<String> {
        // Takes no arguments and produces plain text through convert.
        return repository.getDiscountDesc().convert()
    }

    //    主页弹框
    override fun getAdvs(): Observable<List<AdvBean>> {
        // Takes no arguments and produces the AdvBean list.
        return repository.getAdvs().convert()
    }
}
