package com.jalvafen.common

import android.content.Context
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Root$$app`
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.soloader.SoLoader
import com.prinoza.baselibrary.common.BaseApplication

/**
 * The Application (named in the manifest). At start it sets up ARouter with the app's route table
 * and Fresco, which the screens' image views need.
 */
class BaseApp : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        context = this
        initRouter()
        initFresco()
    }

    /**
     * ARouter finds route tables by scanning the installed dex files. The app's own table
     * (ARouter$$Root$$app and its groups) is added here as well, so its routes resolve wherever
     * that scan finds nothing.
     */
    private fun initRouter() {
        ARouter.init(this)
        val groups = HashMap<String, Class<out IRouteGroup>>()
        `ARouter$$Root$$app`().loadInto(groups)
        for (group in groups.values) {
            ARouter.getInstance().addRouteGroup(group.getDeclaredConstructor().newInstance())
        }
    }

    /**
     * Fresco loads its native libraries through SoLoader. Where SoLoader cannot set up its library
     * sources (no installed APK, as on the JVM), Fresco runs without native code.
     */
    private fun initFresco() {
        try {
            SoLoader.init(this, 0)
        } catch (e: Throwable) {
            SoLoader.setInTestMode()
        }
        Fresco.initialize(this)
    }

    companion object {
        lateinit var context: Context
    }
}
