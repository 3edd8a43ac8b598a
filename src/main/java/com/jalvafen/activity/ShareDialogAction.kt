package com.jalvafen.activity

import android.content.DialogInterface
import org.jetbrains.anko.AlertBuilder

// Sets up the yes/no buttons of the share dialog; "yes" starts the login flow.
internal class ShareDialogAction(private val activity: BlossomShowRcActivity) :
    (AlertBuilder<out DialogInterface>) -> Unit {

    /**
     * Matches Anko's alert builder lambda type, so an instance can be passed where an alert's
     * configuration block is expected.
     */
    override fun invoke(alertBuilder: AlertBuilder<out DialogInterface>) {
        alertBuilder.positiveButton(android.R.string.yes) { activity.startLogin() }
        // Empty handler still adds a "no" button; Anko dismisses the dialog on click.
        alertBuilder.negativeButton(android.R.string.no) {}
    }

}
