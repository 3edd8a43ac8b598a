/*
 * Positive-button handler that calls startLogin on its SecondLoginAlert's activity.
 */
package com.jalvafen.activity

import android.content.DialogInterface

class SecondLoginAlertYes(val outer: SecondLoginAlert) : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        outer.activity.startLogin()
    }
}
