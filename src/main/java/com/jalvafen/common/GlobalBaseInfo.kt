/*
 * Keeps the logged-in user's data and the chosen sub-user in memory for the whole process.
 * setBaseInfo replaces everything and picks the current sub-user from the saved id, falling back
 * to the primary. setSubUser changes that choice and saves its id under a key built from the
 * login's mobile, so it needs base info set first. Passing null to setBaseInfo clears all three
 * values.
 */
package com.jalvafen.common

import com.kotlin.base.utils.AppPrefsUtils
import com.jalvafen.data.entity.LoginData
import com.jalvafen.data.entity.SubUserBean

object GlobalBaseInfo {

    private var subUserListValue: List<SubUserBean>? = null

    private var curSubUserValue: SubUserBean? = null

    private var baseInfoValue: LoginData? = null

    fun setBaseInfo(info: LoginData?) {
        if(info == null) {
            baseInfoValue = null
            subUserListValue = null
            curSubUserValue = null
        }else {
            baseInfoValue = info
            subUserListValue = info.sub_user
            curSubUserValue = null
            subUserListValue?.apply {
                if (size > 0) {
                    curSubUserValue = null
                    // Restore the last selected sub-user, falling back to the primary one
                    val subUserId = AppPrefsUtils.getInt("${baseInfoValue!!.mobile}_SubUserId")
                    for (item in this) {
                        when {
                            // A saved-id match wins over the primary whatever their order: with [A
                            // primary, B id 7] and saved id 7, B is chosen. continue skips
                            // clearing B's flag.
                            item.id == subUserId -> {
                                curSubUserValue = item
                                continue
                            }
                            item.is_primary == 1 -> {
                                if (curSubUserValue == null)
                                    curSubUserValue = item
                            }
                        }
                        item.selectedAccount = false
                    }
                    curSubUserValue?.apply {
                        selectedAccount = true
                    }
                }
            }
        }
    }

    /**
     * A null user clears the choice without touching the saved id. The selectedAccount flags are
     * left as they are.
     */
    fun setSubUser(user: SubUserBean?) {
        curSubUserValue = user
        user?.let {
            AppPrefsUtils.putInt("${getBaseInfo()!!.mobile}_SubUserId", it.id)
        }
    }

    fun getBaseInfo(): LoginData? {
        return baseInfoValue
    }

    fun getUserId(): String? {
        return baseInfoValue?.user_id
    }

    fun getSubUserList() = subUserListValue

    fun getSubUser() = curSubUserValue

    fun getCurBrushCoin(): Float {
        // Without a chosen sub-user the balance reads as 0.
        if(curSubUserValue == null)
            return 0f
        return curSubUserValue!!.brush_jf
    }

    // Property forms of the accessors above, as most callers write them.
    var baseInfo: LoginData?
        @JvmName("baseInfoProperty") get() = getBaseInfo()
        /**
         * Setting goes through setBaseInfo, so the sub-user choice is worked out again.
         */
        @JvmName("setBaseInfoProperty") set(value) = setBaseInfo(value)
    val subUserList @JvmName("subUserListProperty") get() = getSubUserList()
    val subUser @JvmName("subUserProperty") get() = getSubUser()
    val curBrushCoin @JvmName("curBrushCoinProperty") get() = getCurBrushCoin()
}
