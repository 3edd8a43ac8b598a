/*
 * Negative-button handler with an empty body, so the dialog just closes.
 */
package com.jalvafen.activity

import android.content.DialogInterface

class CollectGoodAlertNo : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
    }
}
