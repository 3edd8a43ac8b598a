/*
 * Adds yes and no buttons to an alert; yes opens ApplyForDistributionActivity through
 * DistributionAlertYes, and no does nothing.
 */
package com.jalvafen.activity

import android.content.DialogInterface
import org.jetbrains.anko.AlertBuilder

class DistributionAlert(val activity: ProductDetailActivity) : (AlertBuilder<out DialogInterface>) -> Unit {
    override fun invoke(builder: AlertBuilder<out DialogInterface>) {
        builder.positiveButton(android.R.string.yes, DistributionAlertYes(this))
        builder.negativeButton(android.R.string.no,DistributionAlertNo())
    }

}
