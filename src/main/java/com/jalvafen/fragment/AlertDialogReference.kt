/*
 * Adapts the alertDialog property of BlossomFragment and IndexFragment to Kotlin's
 * MutablePropertyReference0, so reflective or delegated access can read and write it through get
 * and set. Each class fixes the property name, JVM getter signature and owner class, and casts its
 * bound receiver to the fragment type on every access.
 */
package com.jalvafen.fragment

import android.app.AlertDialog

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound to the given fragment; get and set act on that instance.
 */
internal class AlertDialogReference(fragment: BlossomFragment) : MutablePropertyReference0(fragment) {
    override val name: String
        get() = "alertDialog"

    override fun getSignature(): String {
        return "getAlertDialog()Landroid/app/AlertDialog;"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(BlossomFragment::class.java!!)
    }

    override fun get(): Any? {
        return (receiver as BlossomFragment).alertDialog
    }

    /**
     * Accepts null, since the cast targets the nullable AlertDialog? type.
     */
    override fun set(value: Any?) {
        (receiver as BlossomFragment).alertDialog = value as AlertDialog?
    }
}

private class IndexAlertDialogReference(IndexFragment: IndexFragment?) : MutablePropertyReference0(IndexFragment) {
    override val name: String get() = "alertDialog"

    override fun getOwner()= Reflection.getOrCreateKotlinClass(IndexFragment::class.java)

    override fun getSignature() = "getAlertDialog()Landroid/app/AlertDialog;"

    override fun get() = (receiver as IndexFragment).alertDialog

    /**
     * The value must be an AlertDialog, or the cast throws: IndexFragment.alertDialog is not
     * nullable.
     */
    override fun set(value: Any?) {
        (receiver as IndexFragment).alertDialog =value as AlertDialog
    }

}
