/*
 * Stores and reads simple values in one private preferences file, reached through the application
 * context. The file is looked up on every access, so BaseApplication.onCreate must have run first.
 * Writes use apply, which returns before the value reaches disk.
 */
package com.kotlin.base.utils

import android.content.Context
import android.content.SharedPreferences
import com.prinoza.baselibrary.common.BaseApplication

/**
 * The app's preferences (one file). Missing keys read as "", false or the default given.
 */
object AppPrefsUtils {

    private const val NAME = "app_prefs"

    private val sp: SharedPreferences
        get() = BaseApplication.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE)

    fun putBoolean(key: String, value: Boolean) {
        sp.edit().putBoolean(key, value).apply()
    }

    fun getBoolean(key: String): Boolean {
        return sp.getBoolean(key, false)
    }

    fun putString(key: String, value: String) {
        sp.edit().putString(key, value).apply()
    }

    fun getString(key: String): String {
        // A missing key and a stored null both read as an empty string.
        return sp.getString(key, "") ?: ""
    }

    fun putInt(key: String, value: Int) {
        sp.edit().putInt(key, value).apply()
    }

    fun getInt(key: String, defValue: Int = 0): Int {
        return sp.getInt(key, defValue)
    }
}
