// Stand-in for Anko Commons 0.10 support-v4 (org.jetbrains.anko.support.v4): the Fragment forms
// of startActivity, startActivityForResult, alert, toast and act.
package org.jetbrains.anko.support.v4

import android.app.Activity
import android.content.DialogInterface
import android.support.v4.app.Fragment
import android.widget.Toast
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.alert
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.toast

inline fun <reified T : Activity> Fragment.startActivity(vararg params: Pair<String, Any?>) =
        AnkoInternals.internalStartActivity(requireActivity(), T::class.java, params)

/** The result comes back to this fragment's onActivityResult. */
inline fun <reified T : Activity> Fragment.startActivityForResult(requestCode: Int, vararg params: Pair<String, Any?>) =
        startActivityForResult(AnkoInternals.createIntent(requireActivity(), T::class.java, params), requestCode)

fun Fragment.alert(
        message: CharSequence,
        title: CharSequence? = null,
        init: (AlertBuilder<DialogInterface>.() -> Unit)? = null
): AlertBuilder<DialogInterface> = requireActivity().alert(message, title, init)

fun Fragment.alert(
        message: Int,
        title: Int? = null,
        init: (AlertBuilder<DialogInterface>.() -> Unit)? = null
): AlertBuilder<DialogInterface> = requireActivity().alert(message, title, init)

fun Fragment.toast(message: Int): Toast = requireActivity().toast(message)

fun Fragment.toast(message: CharSequence): Toast = requireActivity().toast(message)

/** The activity this fragment is attached to. */
inline val Fragment.act: Activity
    get() = requireActivity()
