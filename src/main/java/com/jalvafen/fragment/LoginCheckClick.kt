/*
 * When the user is logged in, starts HappySetActivity for result with request code 1001 and the
 * fragment's due_date. Otherwise it shows the no-login alert whose buttons CheckLoginStatueAlert
 * sets up.
 */
package com.jalvafen.fragment

import com.prinoza.baselibrary.utils.LoginUtils
import com.jalvafen.R
import com.jalvafen.activity.HappySetActivity
import org.jetbrains.anko.alert
import org.jetbrains.anko.support.v4.startActivityForResult

internal class LoginCheckClick(val fragment: HappyFragment) : () -> Unit {
    override fun invoke() {
        if (LoginUtils.loginStatus) {
            fragment.startActivityForResult<HappySetActivity>(1001, "due_date" to fragment.due_date)
        } else {

            fragment.activity.alert(R.string.no_login_msg, null, CheckLoginStatueAlert(fragment)).show()
        }
    }

}
