package com.jalvafen.fragment

import android.app.AlertDialog

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound mutable property reference to alertDialog on the given fragment; get and set cast the
 * receiver back to BlossomFragment.
 */
internal class AlertDialogReference(fragment: BlossomFragment) : MutablePropertyReference0(fragment) {
    override fun getName(): String {
        return "alertDialog"
    }

    override fun getSignature(): String {
        // JVM getter signature of the property, matching its AlertDialog type.
        return "getAlertDialog()Landroid/app/AlertDialog;"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(BlossomFragment::class.java!!)
    }

    override fun get(): Any? {
        return (receiver as BlossomFragment).alertDialog
    }

    override fun set(value: Any?) {
        (receiver as BlossomFragment).alertDialog = value as AlertDialog?
    }
}
