package com.jalvafen

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start: the backend stand-in on 127.0.0.1, then the app under Robolectric from its launcher
 * (or from the screen that -Dstart names), its own flow run through every screen it opens, and
 * what the last screen shows printed (each visible view's id and text).
 *
 *     mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false [-Dstart="SCREEN key=value …"]
 *
 * SCREEN is an activity's class name (simple names are looked up in com.jalvafen.activity and
 * com.jalvafen); "key=value" puts a string extra, "key:int=value" an int extra, and "uri=…" makes
 * it an ACTION_VIEW intent with that data, as a link or a notification tap delivers it.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        AppTest.server
        val words = System.getProperty("start").orEmpty().trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
        val app = RuntimeEnvironment.getApplication()
        val intent = if (words.isEmpty()) {
            app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        } else {
            val name = words[0]
            val cls = listOf(name, "com.jalvafen.activity.$name", "com.jalvafen.$name")
                    .mapNotNull { runCatching { Class.forName(it) }.getOrNull() }.first()
            Intent(app, cls).also { i ->
                words.drop(1).forEach { word ->
                    val (key, value) = word.split("=", limit = 2)
                    when {
                        key == "uri" -> i.setAction(Intent.ACTION_VIEW).data = Uri.parse(value)
                        key.endsWith(":int") -> i.putExtra(key.removeSuffix(":int"), value.toInt())
                        else -> i.putExtra(key, value)
                    }
                }
            }
        }
        var activity = open(intent)
        for (hop in 1..8) {
            AppTest.settle()
            val next = shadowOf(app).nextStartedActivity ?: break
            if (next.component == null) break
            activity = open(next)
        }
        AppTest.settle()
        println("screen: ${activity.javaClass.name}")
        print(activity.window.decorView, activity, "")
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun print(view: View, activity: Activity, indent: String) {
        if (!view.isShown) return
        val id = if (view.id != View.NO_ID && view.id ushr 24 == 0x7f) activity.resources.getResourceEntryName(view.id) else null
        val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        if (id != null || text != null) {
            println("$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}${text?.let { ": $it" } ?: ""}")
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) print(view.getChildAt(i), activity, "$indent  ")
        }
    }
}
