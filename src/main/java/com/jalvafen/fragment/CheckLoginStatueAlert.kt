/*
 * Configures a dialog's two buttons: the positive one calls startLogin on the held fragment, the
 * negative one runs no action.
 */
package com.jalvafen.fragment

import android.content.DialogInterface
import org.jetbrains.anko.AlertBuilder

internal class CheckLoginStatueAlert(val fragment: HappyFragment) : (AlertBuilder<out DialogInterface>)->Unit{
    override fun invoke(alert: AlertBuilder<out DialogInterface>) {
            alert.positiveButton(android.R.string.yes){fragment.startLogin()}
            alert.negativeButton(android.R.string.no){}
    }

}
