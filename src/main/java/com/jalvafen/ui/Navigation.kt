package com.jalvafen.ui

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The login screen's path in the ARouter table (com.alibaba.android.arouter.routes, group hhjt).
 */
const val LOGIN_ROUTE = "/hhjt/activity/LoginActivity"

/**
 * Opens the login screen through ARouter. The green channel skips ARouter's interceptor service,
 * which the app does not use.
 */
fun startLoginScreen(context: Context) {
    ARouter.getInstance().build(LOGIN_ROUTE).greenChannel().navigation(context)
}
