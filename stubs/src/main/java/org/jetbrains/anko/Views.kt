// Stand-in for Anko Commons 0.10 (org.jetbrains.anko.find): a typed findViewById on a View.
package org.jetbrains.anko

import android.view.View

@Suppress("UNCHECKED_CAST")
inline fun <reified T : View> View.find(id: Int): T = findViewById<View>(id) as T
