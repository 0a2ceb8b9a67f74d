package com.ralverix.date

import android.os.Looper
import backend.BackendServer
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** The backend stand-in for the tests, started once on a free port, and the setting that points the app at it. */
object TestBackend {
    val port: Int by lazy {
        BackendServer.start(0).also { System.setProperty("app.base.url", "http://127.0.0.1:$it/") }
    }

    /** Runs the main looper (and its clock) until [done], as the app's network callbacks arrive from other threads. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }
}
