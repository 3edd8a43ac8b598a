package com.kotlin.base.injection.component

import android.content.Context
import com.kotlin.base.injection.ActivityScope
import com.kotlin.base.injection.module.ActivityModule
import com.trello.rxlifecycle2.LifecycleProvider
import dagger.Component

/**
 * One per screen (BaseMvpActivity, BaseMvpFragment build it with DaggerActivityComponent). The
 * feature components depend on it for the presenters' lifecycle provider and context.
 */
@ActivityScope
@Component(modules = [ActivityModule::class])
interface ActivityComponent {

    fun context(): Context

    fun lifecycleProvider(): LifecycleProvider<*>
}
