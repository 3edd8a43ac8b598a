/*
 * Handles a click on the collect control. A logged-in user's collect request goes to the
 * activity's presenter with the goods id and the auth id.
 */
package com.jalvafen.activity

import android.view.View
import com.prinoza.baselibrary.utils.LoginUtils
import com.jalvafen.R
import org.jetbrains.anko.alert
import org.jetbrains.anko.noButton
import org.jetbrains.anko.yesButton

class CollectClickListener(private val activity: BlossomBrushDetailActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (LoginUtils.loginStatus) {
            activity.mPresenter.collectGood(activity.goods_id, LoginUtils.authId)
        } else {
            // Otherwise a login prompt is shown, and only its yes button acts, by starting login.
            activity.alert(R.string.no_login_msg) {
                yesButton { activity.startLogin() }
                noButton { }
            }.show()
        }
    }
}
