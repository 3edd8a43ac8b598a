/*
 * Fills an Anko alert with a yes button that opens this app's system settings page, where a denied
 * permission can be granted, and a no button with an empty action.
 */
package com.jalvafen.activity

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import org.jetbrains.anko.AlertBuilder

class PermissionDeniedDialog(private val activity: BlossomShowRcActivity) : (AlertBuilder<DialogInterface>) -> Unit {

    override fun invoke(builder: AlertBuilder<DialogInterface>): Unit {
        builder.positiveButton(android.R.string.yes) {
            val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
            // A "package:" URI tells the settings screen which app's details to show.
            intent.data = Uri.parse("package:" + activity.packageName)
            activity.startActivity(intent)
        }
        builder.negativeButton(android.R.string.no) {
        }
    }
}
