package com.kotlin.base.injection.module

import android.content.Context
import com.trello.rxlifecycle2.LifecycleProvider
import dagger.Module
import dagger.Provides

/**
 * What a screen gives its presenters: its context and its lifecycle.
 */
@Module
class ActivityModule(private val context: Context, private val lifecycleProvider: LifecycleProvider<*>) {

    @Provides
    fun providesContext(): Context {
        return context
    }

    @Provides
    fun providesLifecycleProvider(): LifecycleProvider<*> {
        return lifecycleProvider
    }
}
