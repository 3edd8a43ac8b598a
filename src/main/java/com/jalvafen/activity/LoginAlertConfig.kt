/*
 * Configures an Anko alert as a login prompt: yes starts the activity's login flow, and no only
 * dismisses it.
 */
package com.jalvafen.activity

import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.noButton
import org.jetbrains.anko.yesButton

class LoginAlertConfig(private val activity: BlossomBrushDetailActivity) :
    (AlertBuilder<*>) -> Unit {

    override fun invoke(p1: AlertBuilder<*>) {
        p1.apply {
            yesButton { activity.startLogin() }
            noButton { }
        }
    }
}
