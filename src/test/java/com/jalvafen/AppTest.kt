package com.jalvafen

import android.os.Looper
import com.prinoza.baselibrary.data.net.RetrofitFactory
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * Shared by the tests and the start: the backend stand-in, started once, with the app's server
 * setting pointed at it, and a main looper run until the answers have arrived.
 */
object AppTest {

    val server: StubServer by lazy {
        StubServer(0).start().also {
            System.setProperty(RetrofitFactory.SERVER_PROPERTY, "http://127.0.0.1:${it.port()}")
        }
    }

    /**
     * Runs the main looper until [done] holds (at most 10 s), or, with no condition, until it has
     * had nothing to do for half a second; true when the condition holds.
     */
    fun settle(millis: Long = 10000, done: (() -> Boolean)? = null): Boolean {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + millis
        var quiet = 0
        while (System.currentTimeMillis() < end) {
            looper.idle()
            if (done != null && done()) return true
            Thread.sleep(20)
            quiet = if (looper.isIdle) quiet + 1 else 0
            if (done == null && quiet > 25) return false
        }
        return done != null && done()
    }
}
