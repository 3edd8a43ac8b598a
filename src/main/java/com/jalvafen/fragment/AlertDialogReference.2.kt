package com.jalvafen.fragment

import android.app.AlertDialog

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection

/**
 * Mutable property reference to IndexFragment.alertDialog, so the property can be read and
 * assigned through the receiver passed in.
 */
private class AlertDialogReference(IndexFragment: IndexFragment?) : MutablePropertyReference0(IndexFragment) {
    override fun getName() = "alertDialog"

    override fun getOwner()= Reflection.getOrCreateKotlinClass(IndexFragment::class.java)

    override fun getSignature() = "getAlertDialog()Landroid/app/AlertDialog;"

    override fun get() = (receiver as IndexFragment).alertDialog

    /**
     * The value must be an AlertDialog or null, or the cast throws.
     */
    override fun set(value: Any?) {
        (receiver as IndexFragment).alertDialog =value as AlertDialog?
    }

}
