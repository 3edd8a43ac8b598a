/*
 * Favorites the product when logged in, passing goods_id and the auth id to the presenter;
 * otherwise shows the CollectGoodAlert dialog.
 */
package com.jalvafen.activity

import com.prinoza.baselibrary.utils.LoginUtils
import com.jalvafen.R
import org.jetbrains.anko.alert

class CollectGoodAction(val activity: ProductDetailActivity) : () -> Unit {
    override fun invoke() {
        if (LoginUtils.getLoginStatus())
            activity.mPresenter.collectGood(activity.goods_id, LoginUtils.getAuthId())
        else {
            val alert = activity.alert(R.string.no_login_msg,null, CollectGoodAlert(this))
            alert.show()
        }
    }
}
