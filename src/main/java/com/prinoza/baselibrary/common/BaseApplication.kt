package com.prinoza.baselibrary.common

import android.app.Application
import android.content.Context

/**
 * Application base: keeps the application context for code that has no other (preferences,
 * share images).
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        appContext = this
    }

    companion object {
        private lateinit var appContext: Context

        @JvmStatic
        fun getContext(): Context = appContext
    }
}
