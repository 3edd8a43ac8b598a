/*
 * Declares a Dagger component whose generated implementation fills the injected members of the
 * activities and fragments listed below. It is built from an ActivityComponent instance, whose
 * exposed bindings join those of OrderModule. Each inject overload populates one screen type from
 * that combined graph.
 */
package com.jalvafen.injection.component

import com.kotlin.base.injection.PerComponentScope
import com.kotlin.base.injection.component.ActivityComponent
import com.jalvafen.activity.BrushOrderConfirmActivity
import com.jalvafen.activity.ChargeOffActivity
import com.jalvafen.activity.ChargeOffCheckActivity
import com.jalvafen.activity.MyAppointmentActivity
import com.jalvafen.activity.OrderConfirmActivity
import com.jalvafen.activity.OrderDoctorDetailActivity
import com.jalvafen.activity.OrderDoctorEvaluateActivity
import com.jalvafen.activity.OrderEvaluateActivity
import com.jalvafen.activity.OrderProductRefundActivity
import com.jalvafen.activity.OrderRealDetailActivity
import com.jalvafen.activity.OrderVirtualDetailActivity
import com.jalvafen.activity.OrderXiDeDetailActivity
import com.jalvafen.activity.ReceiveWriteOffsActivity
import com.jalvafen.fragment.ChargeOffDoctorFragment
import com.jalvafen.fragment.ChargeOffIntegralFragment
import com.jalvafen.fragment.ChargeOffMallFragment
import com.jalvafen.fragment.ChargeOffXiDeFragment
import com.jalvafen.fragment.MallFragment
import com.jalvafen.fragment.OrderJiFenFragment
import com.jalvafen.fragment.OrderMallFragment
import com.jalvafen.fragment.OrderXiDeFragment
import com.jalvafen.injection.module.OrderModule
import dagger.Component

/**
 * Objects bound with PerComponentScope are created once per built OrderComponent and shared by
 * every screen injected through that same instance.
 */
@PerComponentScope
@Component(dependencies = [ActivityComponent::class],
    modules = [OrderModule::class])
interface OrderComponent{

    /**
     * Dagger picks the overload by the declared parameter type, so a subclass passed here receives
     * only this class's injected members; each new screen needs its own overload.
     */
    fun inject(activity: OrderDoctorDetailActivity)
    fun inject(activity: OrderDoctorEvaluateActivity)

    fun inject(activity: OrderXiDeDetailActivity)

    fun inject(activity: OrderRealDetailActivity)

    fun inject(activity: OrderVirtualDetailActivity)

    fun inject(activity: ChargeOffActivity)
    /**
     * Also declared in UserComponent, so which component the caller builds decides where this
     * activity's dependencies come from.
     */
    fun inject(activity: ChargeOffCheckActivity)

    fun inject(activity: OrderProductRefundActivity)

    fun inject(activity: ReceiveWriteOffsActivity)

    fun inject(activity: OrderEvaluateActivity)

    fun inject(activity: OrderConfirmActivity)

    fun inject(activity: BrushOrderConfirmActivity)

    fun inject(activity: MyAppointmentActivity)



    fun inject(fragment: OrderJiFenFragment)

    fun inject(fragment: OrderXiDeFragment)

    fun inject(fragment: OrderMallFragment)
    /**
     * MallFragment is an injection target in ShoppingComponent too, so its injected types must
     * resolve in both graphs or the build fails.
     */
    fun inject(fragment: MallFragment)

    fun inject(fragment: ChargeOffDoctorFragment)
    fun inject(fragment: ChargeOffIntegralFragment)
    fun inject(fragment: ChargeOffMallFragment)
    fun inject(fragment: ChargeOffXiDeFragment)

}
