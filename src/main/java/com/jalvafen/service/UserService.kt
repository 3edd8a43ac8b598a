/*
 * Declares the account-side remote operations as RxJava Observables. They cover login,
 * registration and third-party binding; profile edits; follows and fans; points records and tasks;
 * withdrawals and bank cards; addresses; posts, diaries and feedback; checks and QR content;
 * version and URL lookups; signing in; sharing and invitations; and 57-essentials goods. Most
 * calls take the session token as an explicit String argument, and paged calls take a page number.
 * Actions that only report success emit BaseData. Queries emit entity types or lists of them. A
 * few calls emit a bare String or Int that callers read directly.
 */
package com.jalvafen.service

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
import io.reactivex.Observable

/**
 * Every method is abstract here, so an implementation must provide all of them. The two methods
 * with default arguments, addBankCard and addAddress, get those defaults only from this interface.
 */
interface UserService {

    //登录
    fun loginWithPassword(username: String, password: String,mobile_code: String): Observable<LoginData>

    /**
     * Emits the same LoginData as loginWithPassword, so the rest of the app can treat both login
     * paths alike. The mobile_code argument is passed in both cases alongside the credentials.
     */
    fun loginWithCode(mobile:String,code:String,mobile_code: String): Observable<LoginData>

    //发送验证码
    fun sendCode(mobile: String, type: Int): Observable<BaseData>

    //忘记密码
    fun forgetPassword(new_password: String, conf_password: String, mes_code: String, mobile: String): Observable<BaseData>

    //修改昵称
    fun changeNickname(token: String, nickname: String): Observable<BaseData>

    //修改头像
    fun updateHeadPic(token: String, head_pic_url: String): Observable<BaseData>

    //获取用户信息
    fun getUserInfo(token: String): Observable<LoginData>

    //退出登录
    fun loginOut(token: String): Observable<BaseData>

    //注册
    fun register(username: String, password: String, password2: String, mes_code: String, nivater_code: String): Observable<BaseData>

    //第三方登录
    fun otherLogin(user_id: String, mobile: String, code: String, password: String, invite_code: String): Observable<OtherLoginData>

    //第三方登录绑定
    fun otherLoginBind(mobile: String, code: String, password: String, invite_code: String, oauth: String, nickname: String, head_pic: String, type: String, mobile_code: String): Observable<LoginData>

    /**
     * 获取用户粉丝列表
     */
    fun getFollowUser(token: String, type: String, p: Int): Observable<List<FollowUser>>

    /**
     * 申请创建店铺
     */
    fun applyForBusiness(token: String, desc: String, seller_name: String, zizhi_image: String, logo: String): Observable<BaseData>

    /**
     * 检验申请创建店铺条件
     */
    fun applyForBusinessStatus(token: String): Observable<BusinessStatus>

    /**
     * 关注的商品
     */
    fun getFollowGoods(token: String, p: Int): Observable<List<FollowGoods>>

    /**
     * 搜索用户
     */
    fun searchUser(token: String): Observable<List<UserData>>

    /**
     * 用户列表
     */
    fun getUserList(page: Int): Observable<List<UserData>>

    /**
     * 关注的圈子
     */
    fun getFollowDiary(token: String, p: Int): Observable<List<FollowDiary>>

    /**
     * 获取积分获取记录
     */
    fun coinGetRecord(token: String, p: Int): Observable<List<CoinRecord>>

    /**
     * 获取二维码内容
     */
    fun getCheckQRCode(token: String, gs_id: String): Observable<String>

    /**
     * 积分领取记录
     */
    fun coinUsedRecord(token: String, p: Int): Observable<List<CoinRecord>>

    /**
     * 获取大额提现记录
     */
    fun getWithdrawLog(token: String, type: Int, p: Int): Observable<List<WithdrawLog>>

    /**
     * 获取小额提现记录
     */
    fun getBillLog(token: String, type: Int, p: Int): Observable<List<Bill>>

    /**
     * 获取大额提现详情
     */
    fun getWithdrawLogDetail(token: String, type: Int, de_id: String): Observable<WithdrawLogDetail>

    /**
     * 获取小额提现详情
     */
    fun getBillLogDetail(token: String, log_id: String): Observable<BillDetail>

    /**
     * 获取银行卡列表
     */
    fun getBanks(token: String): Observable<List<BankCard>>

    /**
     * 添加银行卡
     */
    fun addBankCard(token: String, truename: String, bnak_name: String, bank_numb: String, bank_address: String, type: String, car_id: String = ""): Observable<BaseData>

    /**
     * 设置支付密码
     */
    fun setPayPassword(token: String, ver_code: String, pay_password: String): Observable<BaseData>

    /**
     * 申请分销商
     */
    fun applyForDistribution(token: String): Observable<BaseData>

    /**
     * 传递用户身份信息
     */
    fun uploadIdCard(token: String, truename: String, idcard: String): Observable<BaseData>

    /**
     * 绑定支付宝
     */
    fun bindAliAccount(token: String, truename: String, idcard: String): Observable<BaseData>

    /**
     * 绑定其他账号
     */
    fun bindOtherAccount(type: String, oauth: String): Observable<String>

    /**
     * The amount travels as a String, not a number, so this signature carries out no numeric
     * check. bank_numb and car_id match the fields that addBankCard takes.
     */
    fun commitWithdraw(token: String, bank_numb: String, car_id: String, deposit_money: String): Observable<BaseData>

    /**
     * Chooses the destination account by the type string instead of a bank card number and car_id.
     */
    fun commitWithdrawByThree(token: String, type: String, deposit_money: String): Observable<BaseData>

    /**
     * 获取地址列表
     */
    fun getAddress(token: String): Observable<List<Address>>

    /**
     * 删除地址
     */
    fun delAddress(token: String, id: String): Observable<BaseData>

    /**
     * 关注的文章
     */
    fun getFollowArticle(token: String, p: Int): Observable<List<AttentionArticle>>

    /**
     * 获取七牛token
     */
    fun getQiNiuToken(token: String): Observable<QiNiuToken>

    /**
     * 删除内容
     */
    fun deleteReport(token: String, talk_id: String): Observable<BaseData>

    /**
     * 上传养生圈
     */
    fun releaseReport(talk_img: String, check_hosptial: String, mylink: String, truename: String, token: String): Observable<BaseData>

    /**
     * 修改养生圈
     */
    fun updateReport(token: String, talk_id: String, mylink: String, truename: String, check_hosptial: String, talk_img: String): Observable<BaseData>

    /**
     * 获取养生圈
     */
    fun getReports(token: String, p: Int): Observable<List<Report>>

    //个人中心历史数据
    fun getMyDiary(token: String, p: Int): Observable<List<MyDiary>>

    //删除圈子里的内容
    fun deleteDiary(diary_id: String): Observable<BaseData>

    /**
     * 园子发布
     * @param diary_image 照片
     * @param content 内容
     * @param is_private 是否私密
     */
    fun releaseDiary( diary_image: String, content: String, is_private: Int,token: String): Observable<BaseData>

    /**
     * Paged only by page and takes no token, unlike most other list calls here.
     */
    fun getFeedbackList(page: Int): Observable<List<BloFeedBackData>>

    /**
     * Takes only content, while commitFeedback also takes a token and a title.
     */
    fun addFeedback(content: String): Observable<BaseData>

    //提交反馈
    fun commitFeedback(token: String, title: String, content: String): Observable<BaseData>

    /**
     * 我的消息
     */
    fun getMessages(token: String, p: Int): Observable<List<Message>>

    /**
     * Takes no arguments and emits JifenTask items. It is separate from getTask, which takes a
     * token and emits CoinTask items.
     */
    fun getJfTask(): Observable<List<JifenTask>>

    //积分排行
    fun getInviteRankList(token: String, p: Int): Observable<List<RankList>>

    /**
     * Emits the CoinTask list for the user identified by token.
     */
    fun getTask(token: String): Observable<List<CoinTask>>

    /**
     * Both ids are Ints and no token is passed; tastId is used as it stands.
     */
    fun doneTask(tastId: Int,suid: Int): Observable<BaseData>

    /**
     * Paged and filtered by hospital_area_id, the same area key that the shop calls take.
     */
    fun getGeneralCheck(token: String, p: Int, hospital_area_id: String): Observable<List<GeneralCheck>>

    /**
     * Looks up one GeneralCheck by gs_id, the same key that getCheckQRCode takes.
     */
    fun getGeneralCheckDetail(token: String, gs_id: String): Observable<GeneralCheck>

    /**
     * Takes no arguments and emits the AdvBean list.
     */
    fun getAdvs(): Observable<List<AdvBean>>

    /**
     * Emits a list of Province entities.
     */
    fun getCity(): Observable<List<Province>>

    /**
     * Emits the description as a bare String, with no entity around it.
     */
    fun getDiscountDesc(): Observable<String>

    /**
     * Paged by p for the user identified by token.
     */
    fun getFollowDoctors(token: String, p: Int): Observable<List<ListDoctor>>

    /**
     * Both the user_version and the type are passed as Strings, and the result is a VersionEntity.
     */
    fun getVersion(user_version: String,type:String): Observable<VersionEntity>

    /**
     * Selects the H5Url by an Int type code.
     */
    fun getUrl(type: Int): Observable<H5Url>

    /**
     * Passes the url together with the token and emits a CheckIsSignEntry.
     */
    fun checkIsSign(url: String,token: String): Observable<CheckIsSignEntry>

    /**
     * address_id has a default value, so callers may leave it out. Under Kotlin's rules an
     * overriding implementation cannot declare its own default and must use this one.
     */
    fun addAddress(token: String, type: String, username: String, mobile: String, province_id: String, city_id: String, area_id: String, address: String, is_default: String, address_id: String = ""): Observable<BaseData>

    /**
     * The result comes back only as BaseData; no separate entity carries it.
     */
    fun checkMobileIsRegister(username: String): Observable<BaseData>

    //分享好友
    fun inviteUser(mobile: String, gid: String, uid: String): Observable<BaseData>

    //分享商品列表
    fun getShareGoodsList(token: String, status: String, p: Int): Observable<List<ShareGoods>>

    //分享信息
    fun getShareInfo(token: String): Observable<ShareInfo>

    /**
     * The page argument here is a String, while the other paged calls take an Int, so callers must
     * convert it.
     */
    fun signRecord(p: String):Observable<List<SignRecord>>

    /**
     * Takes an Int type, as sendCode does, together with the mobile number and the code.
     */
    fun checkMobileCode(mobile: String,code: String,type: Int): Observable<BaseData>
    /**
     * Emits BaseData only; getting the sign-in history goes through signRecord.
     */
    fun sign(token: String):Observable<BaseData>

    /**
     * 获取会员行动申请状态
     */
    fun getActionApplyStatus(token: String,wave_scan_id: String): Observable<Int>

    /**
     * 获取我的行动申请
     */
    fun getMyAction(token: String,p: Int): Observable<List<MyAction>>

    /**
     * 获取我的邀约
     */
    fun getMyInvitation(token: String,p: Int): Observable<List<MyInvitation>>

    /**
     * 获取关注用户的文章
     */
    fun getAttentionUserDiary(token: String,focus_user_id: String,p: Int): Observable<List<AttentionUserDiary>>

    /**
     * 邀好友赚米
     */
    fun shareTask(): Observable<BaseData>

    /**
     * 积分 pk排行榜
     */
    fun pkUser(userId: String): Observable<BrushScorePkResult>

    /**
     * 获取57必备商品
     */
    fun getZhongCaoGoods(token: String,p: Int): Observable<List<ZhongCaoGood>>

    /**
     * 发布必备商品
     */
    fun releaseZhongCao(token: String,rec_id: String,content: String,post_image: String): Observable<BaseData>

    /**
     * 获取57必备商品详情
     */
    fun getZhongCaoGoodDetail(token: String,goods_id: String): Observable<ZhongCaoGoodDetail>
}
