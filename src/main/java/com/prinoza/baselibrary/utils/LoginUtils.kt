/*
 * Persists login state and the selected hospital, province and location through AppPrefsUtils
 * under fixed string keys, each save paired with a getter reading the same key. Several methods
 * write shared keys, so the last call wins: both saveHospitalArea overloads and saveHospitalId set
 * "hospital_id", and the three-argument saveHospitalArea and saveProvince both set "province".
 */
package com.prinoza.baselibrary.utils

import com.kotlin.base.utils.AppPrefsUtils

object LoginUtils {

    /**
     * Two separate entries, so the flag and the auth value are read back independently.
     */
    fun saveLoginStatus(status: Boolean,auth:String) {
        AppPrefsUtils.putBoolean("login_status",status)
        AppPrefsUtils.putString("auth",auth)

    }

    fun getAuthId():String {
         return AppPrefsUtils.getString("auth")
    }
    fun saveAds(url: String) {
        AppPrefsUtils.putString("ads",url)
    }
    fun getAds():String {
        return AppPrefsUtils.getString("ads")
    }

    fun getLoginStatus(): Boolean {
        return  AppPrefsUtils.getBoolean("login_status")
    }





    fun saveHospitalArea(name: String, id: String) {
        AppPrefsUtils.putString("hospital_name",name)
        AppPrefsUtils.putString("hospital_id",id)
    }
    fun saveHospitalArea(province: String ,name: String, id: String) {
        AppPrefsUtils.putString("province",province)
        AppPrefsUtils.putString("hospital_name",name)
        AppPrefsUtils.putString("hospital_id",id)
    }

    fun getHospitalName(): String {
        return AppPrefsUtils.getString("hospital_name")
    }

    fun saveProvince(province: String) {
        AppPrefsUtils.putString("province",province)
    }

    fun getProvince(): String {
        return  AppPrefsUtils.getString("province")
    }
    /**
     * Stored under "location", apart from the "province" key despite the parameter name.
     */
    fun saveLocation(province: String) {
        AppPrefsUtils.putString("location",province)
    }

    fun getLocation(): String {
        return  AppPrefsUtils.getString("location")
    }

    fun getHospitalId(): String {
       return AppPrefsUtils.getString("hospital_id")
    }

    fun saveHospitalId(id: String) {
        AppPrefsUtils.putString("hospital_id",id)
    }

    // Property forms of the getters above, as many callers write them.
    val authId @JvmName("authIdProperty") get() = getAuthId()
    /**
     * JvmName is required because each property getter would otherwise compile to the same JVM
     * signature as the matching function, such as getLoginStatus().
     */
    val loginStatus @JvmName("loginStatusProperty") get() = getLoginStatus()
    val hospitalId @JvmName("hospitalIdProperty") get() = getHospitalId()
    val hospitalName @JvmName("hospitalNameProperty") get() = getHospitalName()
    val province @JvmName("provinceProperty") get() = getProvince()
}
