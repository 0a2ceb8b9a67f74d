package com.ralverix.date

import android.os.Looper
import backend.BackendServer
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** The backend stand-in for the tests, started once on a free port, and the setting that points the app at it. */
object TestBackend {
    /**
     * Port 0 asks the system for a free port; the lazy start runs only on first use, so every test
     * shares one server.
     */
    private val started: Int by lazy { BackendServer.start(0) }

    /** The stand-in's port; each use points the app at it again, as another sandbox's stand-in may have taken the setting. */
    val port: Int get() = started.also { System.setProperty("app.base.url", "http://127.0.0.1:$it/") }

    /** Runs the main looper (and its clock) until [done], as the app's network callbacks arrive from other threads. */
    fun waitFor(done: () -> Boolean) {
        // After 20 seconds the wait gives up, so the next assert fails instead of the test
        // hanging.
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            // Advancing the clock by 100 ms also runs delayed main-thread posts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }
}
