/*
 * Fills in the not-logged-in favorite alert: yes starts login on the activity held by the owning
 * CollectGoodAction, and no runs an empty handler.
 */
package com.jalvafen.activity

import android.content.DialogInterface
import org.jetbrains.anko.AlertBuilder

class CollectGoodAlert (val action: CollectGoodAction) : (AlertBuilder<out DialogInterface>) -> Unit {
    override fun invoke(builder: AlertBuilder<out DialogInterface>) {
        class CollectGoodAlertYes : (DialogInterface) -> Unit {
            override fun invoke(it: DialogInterface) {
                action.activity.startLogin()
            }
        }
        builder.positiveButton(android.R.string.yes, CollectGoodAlertYes())
        builder.negativeButton(android.R.string.no,CollectGoodAlertNo())
    }

}
