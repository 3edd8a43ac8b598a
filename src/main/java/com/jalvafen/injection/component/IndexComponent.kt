/*
 * Declares the Dagger component for the index, search and health center screens. It depends on
 * ActivityComponent, draws bindings from IndexModule and is scoped by PerComponentScope.
 */
package com.jalvafen.injection.component

import com.kotlin.base.injection.PerComponentScope
import com.kotlin.base.injection.component.ActivityComponent
import com.jalvafen.activity.EditAppActivity
import com.jalvafen.activity.HealthCenterActivity
import com.jalvafen.activity.SearchActivity
import com.jalvafen.activity.SearchResultActivity
import com.jalvafen.fragment.HealthCenterFragment
import com.jalvafen.fragment.IndexFragment
import com.jalvafen.fragment.SearchIndexFragment
import com.jalvafen.injection.module.IndexModule

import dagger.Component

/**
 * Index相关组件
 *
 */
@PerComponentScope
@Component(dependencies = [ActivityComponent::class], modules = [IndexModule::class])
interface IndexComponent {

    fun inject(fragment: IndexFragment)

    // 健康中心
    fun inject(fragment: HealthCenterFragment)

    /**
     * HealthCenterFragment, above, is also injected by InformationComponent, so its dependencies
     * must be bound in both graphs.
     */
    fun inject(activity: HealthCenterActivity)

    // 应用宫格页
    fun inject(activity: EditAppActivity)

    fun inject(fragment: SearchIndexFragment)

    fun inject(activity: SearchActivity)

    fun inject(activity: SearchResultActivity)
}
