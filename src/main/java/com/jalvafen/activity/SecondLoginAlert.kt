/*
 * Adds yes and no buttons to an alert; yes calls startLogin on the product detail activity through
 * SecondLoginAlertYes, and no does nothing.
 */
package com.jalvafen.activity

import android.content.DialogInterface
import org.jetbrains.anko.AlertBuilder

class SecondLoginAlert (val activity: ProductDetailActivity) : (AlertBuilder<out DialogInterface>) -> Unit {
    override fun invoke(builder: AlertBuilder<out DialogInterface>) {
        builder.positiveButton(android.R.string.yes, SecondLoginAlertYes(this))
        builder.negativeButton(android.R.string.no,SecondLoginAlertNo())
    }

}
