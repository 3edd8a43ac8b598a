/*
 * Declares the Dagger component for the doctor screens. It is built on ActivityComponent, takes
 * its bindings from DoctorModule and is scoped by PerComponentScope. Each inject overload fills
 * the @Inject members of the type it names.
 */
package com.jalvafen.injection.component

import com.kotlin.base.injection.PerComponentScope
import com.kotlin.base.injection.component.ActivityComponent
import com.jalvafen.MainActivity
import com.jalvafen.activity.DoctorDetailActivity
import com.jalvafen.activity.OrderDoctorActivity
import com.jalvafen.fragment.AttentionDoctorFragment
import com.jalvafen.fragment.DoctorEvaluateFragment
import com.jalvafen.fragment.DoctorFragment
import com.jalvafen.fragment.DoctorTimetableFragment
import com.jalvafen.injection.module.DoctorModule

import dagger.Component

/**
 * Doctor相关组件
 *
 */
@PerComponentScope
@Component(dependencies = [ActivityComponent::class], modules = [DoctorModule::class])
interface DoctorComponent {

    fun inject(fragment: DoctorFragment)

    //关注的医生
    fun inject(fragment: AttentionDoctorFragment)

    //评价
    fun inject(fragment: DoctorEvaluateFragment)

    //医生详情
    fun inject(activity: DoctorDetailActivity)

    //医生出诊时间表
    fun inject(fragment: DoctorTimetableFragment)

    //预约（主页出诊时间表跳转）
    fun inject(activity: OrderDoctorActivity)

    /**
     * MainActivity is also injected by BlossomComponent, so its injected fields must resolve from
     * both graphs.
     */
    fun inject(activity: MainActivity)
}
