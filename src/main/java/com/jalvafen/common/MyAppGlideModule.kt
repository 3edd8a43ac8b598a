/*
 * Empty AppGlideModule whose annotation lets Glide generate the app's API.
 */
package com.jalvafen.common

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class MyAppGlideModule : AppGlideModule()
