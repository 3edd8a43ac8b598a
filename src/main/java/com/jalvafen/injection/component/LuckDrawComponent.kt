/*
 * Declares the Dagger component for the lucky-draw, gift and exchange screens. It depends on
 * ActivityComponent, draws bindings from LuckDrawModule and is scoped by PerComponentScope. Each
 * inject overload fills the @Inject members of the exact type it names.
 */
package com.jalvafen.injection.component

import com.kotlin.base.injection.PerComponentScope
import com.kotlin.base.injection.component.ActivityComponent
import com.jalvafen.activity.ExchangeActivity
import com.jalvafen.activity.ExchangeConfirmActivity
import com.jalvafen.activity.ExchangeGiftDetailActivity
import com.jalvafen.activity.LuckDrawActivity
import com.jalvafen.activity.LuckDrawListActivity
import com.jalvafen.activity.LuckDrawRecordActivity
import com.jalvafen.activity.MyGiftActivity
import com.jalvafen.activity.MyGiftOrderActivity
import com.jalvafen.activity.ReceiveRewardActivity
import com.jalvafen.activity.ShockDetailActivity
import com.jalvafen.activity.ShockIndexActivity
import com.jalvafen.activity.ShockSuccessActivity
import com.jalvafen.activity.SignRecordActivity
import com.jalvafen.fragment.LuckDrawGiftFragment
import com.jalvafen.injection.module.LuckDrawModule

import dagger.Component

/**
 * LuckDraw相关组件
 *
 */
@PerComponentScope
@Component(dependencies = [ActivityComponent::class], modules = [LuckDrawModule::class])
interface LuckDrawComponent {

    //首页抽奖
    fun inject(fragment: LuckDrawGiftFragment)

    /**
     * Only bindings that ActivityComponent exposes through provision methods are visible here.
     * Other bindings inside its own graph cannot be injected.
     */
    fun inject(activity: LuckDrawListActivity)

    fun inject(activity: ShockIndexActivity)

    fun inject(activity: LuckDrawActivity)

    fun inject(activity: ShockSuccessActivity)

    fun inject(activity: MyGiftOrderActivity)

    //兑换礼品
    fun inject(activity: ExchangeActivity)

    /**
     * ExchangeActivity, above, is also injected by HappyComponent, so both graphs must supply
     * every one of its injected fields.
     */
    fun inject(activity: ExchangeConfirmActivity)

    fun inject(activity: ExchangeGiftDetailActivity)

    fun inject(activity: ShockDetailActivity)

    fun inject(activity: MyGiftActivity)

    // 签到
    fun inject(activity: SignRecordActivity)

    // 提交虚拟地址
    fun inject(activity: ReceiveRewardActivity)

    // 抽奖记录
    fun inject(activity: LuckDrawRecordActivity)


}
