/*
 * Configures an Anko alert whose yes button calls the fragment's startLogin through
 * LoginPositiveClick; the no button does nothing.
 */
package com.jalvafen.fragment

import android.content.DialogInterface

import org.jetbrains.anko.AlertBuilder

internal class LoginConfirmDialog(val fragment: IndexFragment) : (AlertBuilder<out DialogInterface>) -> Unit {
    override fun invoke(builder: AlertBuilder<out DialogInterface>) {
        builder.positiveButton(android.R.string.yes, LoginPositiveClick(this))
        builder.negativeButton(android.R.string.no, LoginNegativeClick)
    }
}
