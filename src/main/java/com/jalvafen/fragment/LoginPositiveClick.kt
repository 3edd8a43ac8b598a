/*
 * Positive-button handler that starts login through the fragment held by the owning
 * LoginConfirmDialog.
 */
package com.jalvafen.fragment

import android.content.DialogInterface

internal class LoginPositiveClick(private val dialog: LoginConfirmDialog) : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        dialog.fragment.startLogin()
    }
}
