/*
 * Declares the Dagger component for the Happy screens. It depends on ActivityComponent, adds the
 * bindings from HappyModule and is scoped by PerComponentScope. Each overloaded inject fills the
 * @Inject members of the exact type passed.
 */
package com.jalvafen.injection.component

import com.kotlin.base.injection.PerComponentScope
import com.kotlin.base.injection.component.ActivityComponent
import com.jalvafen.activity.BaoxiDetailActivity
import com.jalvafen.activity.BaoxiListActivity
import com.jalvafen.activity.CheckProjectActivity
import com.jalvafen.activity.CheckRoomActivity
import com.jalvafen.activity.CommentDetailActivity
import com.jalvafen.activity.ExchangeActivity
import com.jalvafen.activity.HappyActivity
import com.jalvafen.activity.HappySetActivity
import com.jalvafen.activity.MotherClassroomActivity
import com.jalvafen.activity.MotherClassroomDetailActivity
import com.jalvafen.activity.MotherDiaryActivity
import com.jalvafen.activity.MotherDiaryDetailActivity
import com.jalvafen.activity.OneYuanActivity
import com.jalvafen.activity.XiDeOneAndOneActivity
import com.jalvafen.activity.XiDeOrderConfirmActivity
import com.jalvafen.fragment.HappyFragment
import com.jalvafen.fragment.NineYuanFragment
import com.jalvafen.fragment.OneYuanFragment
import com.jalvafen.injection.module.HappyModule

import dagger.Component

/**
 * Happy相关组件
 *
 */
@PerComponentScope
@Component(dependencies = [ActivityComponent::class], modules = [HappyModule::class])
interface HappyComponent {
    /**
     * Activities and fragments share one overloaded name. Dagger picks the injector from the
     * static parameter type at the call site.
     */
    fun inject(activity: HappyActivity)

    fun inject(fragment: HappyFragment)

    //妈妈教室
    fun inject(activity: MotherClassroomActivity)

    //妈妈教室 详情
    fun inject(activity: MotherClassroomDetailActivity)

    fun inject(fragment: NineYuanFragment)

    fun inject(activity: XiDeOneAndOneActivity)

    fun inject(activity: XiDeOrderConfirmActivity)

    fun inject(fragment: OneYuanFragment)

    fun inject(activity: MotherDiaryActivity)

    fun inject(activity: MotherDiaryDetailActivity)

    fun inject(activity: OneYuanActivity)

    //报喜
    fun inject(activity: BaoxiListActivity)

    /**
     * Objects bound with PerComponentScope are shared only among screens injected by the same
     * component instance. Building a new component yields new instances.
     */
    fun inject(activity: BaoxiDetailActivity)

    fun inject(activity: CommentDetailActivity)

    // 洗牙服务
    fun inject(activity: CheckProjectActivity)

    //兑换礼物
    fun inject(activity: ExchangeActivity)

    fun inject(activity: CheckRoomActivity)

    fun inject(activity: HappySetActivity)
}
