/*
 * Declares a Dagger component that injects the product, category, cart, store and payment-result
 * screens listed below. Built with an ActivityComponent instance plus ShoppingModule, it resolves
 * each target's injected members from both sources. An inject call must run before the target
 * reads those members, which stay unset until then.
 */
package com.jalvafen.injection.component

import com.kotlin.base.injection.PerComponentScope
import com.kotlin.base.injection.component.ActivityComponent
import com.jalvafen.activity.BestRecommendActivity
import com.jalvafen.activity.IntegralMallActivity
import com.jalvafen.activity.MotherChoicenessActivity
import com.jalvafen.activity.ProductCommentActivity
import com.jalvafen.activity.ProductDetailActivity
import com.jalvafen.activity.RankActivity
import com.jalvafen.activity.SecondCategoryListActivity
import com.jalvafen.activity.ShoppingCartActivity
import com.jalvafen.activity.ShoppingCategoryActivity
import com.jalvafen.activity.StoreHomeActivity
import com.jalvafen.activity.VaccinePayResultActivity
import com.jalvafen.fragment.MallFragment
import com.jalvafen.fragment.ProductBrushEvaluateFragment
import com.jalvafen.fragment.ProductEvaluateFragment
import com.jalvafen.injection.module.ShoppingModule
import dagger.Component

/**
 * Scoped bindings live as long as the ShoppingComponent instance that created them.
 */
@PerComponentScope
@Component(dependencies = [ActivityComponent::class],
    modules = [ShoppingModule::class])
interface ShoppingComponent{


    fun inject(activity: ProductDetailActivity)

    fun inject(activity: BestRecommendActivity)

    fun inject(activity: IntegralMallActivity)

    fun inject(activity: StoreHomeActivity)

    fun inject(activity: MotherChoicenessActivity)

    fun inject(activity: ShoppingCategoryActivity)

    fun inject(activity: SecondCategoryListActivity)

    fun inject(activity: RankActivity)

    fun inject(activity: ShoppingCartActivity)

    fun inject(activity: ProductCommentActivity)

    fun inject(activity: VaccinePayResultActivity)

    fun inject(fragment: ProductEvaluateFragment)
    fun inject(fragment: ProductBrushEvaluateFragment)

    /**
     * Shared with OrderComponent: MallFragment's dependencies come from whichever of the two
     * components injects it, so both graphs must satisfy them.
     */
    fun inject(fragment: MallFragment)

}
