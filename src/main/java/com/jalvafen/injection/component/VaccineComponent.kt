/*
 * Declares a Dagger component that injects the vaccine detail, list, subscription, order,
 * charge-off, refund and comment screens listed below. Its generated builder needs an
 * ActivityComponent and uses VaccineModule. Scoped bindings are kept for the lifetime of each
 * built component instance.
 */
package com.jalvafen.injection.component

import com.kotlin.base.injection.PerComponentScope
import com.kotlin.base.injection.component.ActivityComponent
import com.jalvafen.activity.VaccineChargeOffActivity
import com.jalvafen.activity.VaccineCommentActivity
import com.jalvafen.activity.VaccineDetailActivity
import com.jalvafen.activity.VaccineListActivity
import com.jalvafen.activity.VaccineOrderConfirmActivity
import com.jalvafen.activity.VaccineOrderDetailActivity
import com.jalvafen.activity.VaccineOrderEvaluateActivity
import com.jalvafen.activity.VaccineOrderListActivity
import com.jalvafen.activity.VaccineOrderRefundActivity
import com.jalvafen.activity.VaccineSubscribeActivity
import com.jalvafen.injection.module.VaccineModule
import dagger.Component

@PerComponentScope
@Component(dependencies = [ActivityComponent::class],
    modules = [VaccineModule::class])
interface VaccineComponent{


    /**
     * The activity must pass itself here before using any injected member, since those fields stay
     * unset until this call fills them.
     */
    fun inject(activity: VaccineDetailActivity)

    fun inject(activity: VaccineListActivity)

    fun inject(activity: VaccineSubscribeActivity)

    fun inject(activity: VaccineOrderListActivity)

    fun inject(activity: VaccineOrderEvaluateActivity)

    fun inject(activity: VaccineOrderDetailActivity)

    fun inject(activity: VaccineOrderConfirmActivity)

    fun inject(activity: VaccineChargeOffActivity)

    fun inject(activity: VaccineOrderRefundActivity)

    fun inject(activity: VaccineCommentActivity)
}
