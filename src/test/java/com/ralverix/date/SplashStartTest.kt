package com.ralverix.date

import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.module_main.ui.activity.main.MainActivity
import com.selberen.module_splash.ui.activity.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The start: splash, the privacy agreement, the start-up calls, on to the main screen. */
@RunWith(RobolectricTestRunner::class)
class SplashStartTest {
    private val app = ApplicationProvider.getApplicationContext<MyApplication>()

    private fun nextActivity(): String? {
        var next: String? = null
        // Polls until an activity is started, and records its class name.
        TestBackend.waitFor { shadowOf(app).nextStartedActivity?.also { next = it.component!!.className } != null }
        return next
    }

    @Test
    fun firstStartAsksAgreementOnceAndGoesToMainWithOrWithoutConfiguration() {
        val port = TestBackend.port
        // First start, with the backend out of reach: the configuration fails through its retries
        // and the splash goes straight to main.
        BackendServer.stop()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The agreement dialog is the latest dialog shown.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val agree = dialog.findViewById<TextView>(com.selberen.module_splash.R.id.splash_btn_agreen)
        assertEquals("同意", agree.text.toString())
        agree.performClick()
        assertFalse(dialog.isShowing)
        assertEquals(MainActivity::class.java.name, nextActivity())

        // Later start, with the backend back: the agreement is remembered, the device logs in with
        // the token the backend made for it, and the splash goes on to main.
        BackendServer.start(port)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Fails only if a dialog other than the first one is now showing.
        assertFalse(ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog()?.isShowing == true)
        assertEquals(MainActivity::class.java.name, nextActivity())
        // The token may arrive after main starts, so it is waited for rather than checked at once.
        TestBackend.waitFor { UserInfoManager.loginToken.isNotBlank() }
        assertTrue(UserInfoManager.loginToken.isNotBlank())
    }
}
