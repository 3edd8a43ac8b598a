/*
 * Positive-button handler that calls startLogin on its LoginAlert's activity.
 */
package com.jalvafen.activity

import android.content.DialogInterface

class LoginAlertYes(val outer: LoginAlert) : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        outer.activity.startLogin()
    }
}
