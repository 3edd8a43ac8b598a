/*
 * Positive-button handler that starts ApplyForDistributionActivity from the activity held by its
 * owning DistributionAlert.
 */
package com.jalvafen.activity

import android.content.DialogInterface
import org.jetbrains.anko.startActivity

class DistributionAlertYes(val outer: DistributionAlert) : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        outer.activity.startActivity<ApplyForDistributionActivity>()
    }
}
