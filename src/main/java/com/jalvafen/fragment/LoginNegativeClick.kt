/*
 * No-op handler for the login dialog's negative button.
 */
package com.jalvafen.fragment

import android.content.DialogInterface

internal object LoginNegativeClick : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
    }

}
