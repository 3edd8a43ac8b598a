/*
 * Declares the Dagger component for the Blossom screens. It depends on ActivityComponent and adds
 * the bindings from BlossomModule, and objects scoped by PerComponentScope live as long as one
 * component instance. Each inject overload fills the @Inject members of the exact type it names.
 * The parameter type, not its name, selects the overload, so a fragment type taking a parameter
 * called activity works the same. A screen is injected only if its type appears here and all its
 * dependencies resolve from this graph.
 */
package com.jalvafen.injection.component

import com.kotlin.base.injection.PerComponentScope
import com.kotlin.base.injection.component.ActivityComponent
import com.jalvafen.MainActivity
import com.jalvafen.activity.AccountModifyActivity
import com.jalvafen.activity.AccountSwitchActivity
import com.jalvafen.activity.BindBrushFinalActivity
import com.jalvafen.activity.BlossomActWriteOffActivity
import com.jalvafen.activity.BlossomBrushActActivity
import com.jalvafen.activity.BlossomBrushActDetailActivity
import com.jalvafen.activity.BlossomBrushDetailActivity
import com.jalvafen.activity.BlossomClinicDetailActivity
import com.jalvafen.activity.BlossomClinicListActivity
import com.jalvafen.activity.BlossomFanActivity
import com.jalvafen.activity.BlossomHistoryResultActivity
import com.jalvafen.activity.BlossomMyActListActivity
import com.jalvafen.activity.BlossomMyChangeListActivity
import com.jalvafen.activity.BlossomMyPrizeListActivity
import com.jalvafen.activity.BlossomPersonalInfoActivity
import com.jalvafen.activity.BlossomPrizeDetailActivity
import com.jalvafen.activity.BlossomSearchClinicListActivity
import com.jalvafen.activity.BlossomShowPersonActivity
import com.jalvafen.activity.BlossomShowRcActivity
import com.jalvafen.activity.BrushNowStatusActivity
import com.jalvafen.activity.BrushResultNoticeActivity
import com.jalvafen.activity.BrushSaleAwardListActivity
import com.jalvafen.activity.BrushSaleCenterActivity
import com.jalvafen.activity.BrushScoreActivity
import com.jalvafen.activity.BrushScoreGroupRankActivity
import com.jalvafen.activity.BrushScorePkActivity
import com.jalvafen.activity.BrushScoreRankActivity
import com.jalvafen.activity.ChangeBrushActivity
import com.jalvafen.activity.ClockAddActivity
import com.jalvafen.activity.ClockListActivity
import com.jalvafen.activity.ShowUploadActivity
import com.jalvafen.fragment.BlossomFanFragment
import com.jalvafen.fragment.BlossomFragment
import com.jalvafen.fragment.BlossomGuanzhuFragment
import com.jalvafen.fragment.BlossomYabaiFragment
import com.jalvafen.fragment.BrushSalePayedFragment
import com.jalvafen.fragment.BrushSaleToPayFragment
import com.jalvafen.injection.module.BlossomModule

import dagger.Component

/**
 * 探花社区相关组件
 *
 */
@PerComponentScope
@Component(dependencies = [ActivityComponent::class], modules = [BlossomModule::class])
interface BlossomComponent {

    //探花社区
    fun inject(fragment: BlossomFragment)

    // 粉丝榜
    fun inject(fragment: BlossomFanFragment)

    /**
     * The overloads differ only by parameter type, so supporting another screen means adding
     * another inject method for that type. Dagger generates one members injector per method.
     */
    fun inject(activity: BlossomFanActivity)

    // 颜霸榜
    fun inject(activity: BlossomYabaiFragment)

    // 获取信息
    fun inject(activity: BlossomPersonalInfoActivity)

    // 获取品牌
    fun inject(activity: BlossomClinicListActivity)

    // 最近搜索的品牌
    fun inject(activity: BlossomSearchClinicListActivity)

    fun inject(activity: BlossomBrushActActivity)

    // 换一把
    fun inject(activity: ChangeBrushActivity)

    // 品牌详情
    fun inject(activity: BlossomClinicDetailActivity)

    // 我参与的活动
    fun inject(activity: BlossomMyActListActivity)

    // 我的奖品
    fun inject(activity: BlossomMyPrizeListActivity)

    // 活动核销
    fun inject(activity: BlossomActWriteOffActivity)

    // 获奖详情
    fun inject(activity: BlossomPrizeDetailActivity)

    // 历史结果
    fun inject(activity: BlossomHistoryResultActivity)

    // 关注品牌
    fun inject(fragment: BlossomGuanzhuFragment)

    //  通知中心 结果通知后（考试通过、不通过）
    fun inject(activity: BrushResultNoticeActivity)

    // 我的品牌换刷记录
    fun inject(activity: BlossomMyChangeListActivity)

    // 展示刷白详情
    fun inject(activity: ShowUploadActivity)

    // 晒白评论
    fun inject(activity: BlossomShowRcActivity)

    // 他人资料
    fun inject(fragment: BlossomShowPersonActivity)

    // 设置提醒
    fun inject(activity: ClockListActivity)

    // 添加提醒
    fun inject(activity: ClockAddActivity)

    fun inject(activity: BrushScoreActivity)

    fun inject(activity: BrushScorePkActivity)

    fun inject(activity: BrushScoreRankActivity)

    fun inject(activity: BrushScoreGroupRankActivity)

    fun inject(activity: AccountSwitchActivity)

    fun inject(activity: AccountModifyActivity)

    fun inject(activity: BindBrushFinalActivity)

    // 品牌刷白主界面
    fun inject(fragment: BlossomBrushDetailActivity)

    // 昨日牙齿情况
    fun inject(activity: BrushNowStatusActivity)

    // 品牌体验售卖中心
    fun inject(activity: BrushSaleCenterActivity)

    // 品牌体验售卖中心 待付款
    fun inject(fragment: BrushSaleToPayFragment)

    // 品牌体验售卖中心 已付款
    fun inject(fragment: BrushSalePayedFragment)

    // 新人奖励列表
    fun inject(activity: BrushSaleAwardListActivity)

    // 新人奖励 活动详情
    fun inject(activity: BlossomBrushActDetailActivity)

    fun inject(activity: MainActivity)
}
