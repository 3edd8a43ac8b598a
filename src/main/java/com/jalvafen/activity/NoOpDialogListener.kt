/*
 * Dialog callback whose invoke ignores the dialog it receives and does nothing.
 */
package com.jalvafen.activity

import android.content.DialogInterface

internal object NoOpDialogListener : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
    }
}
