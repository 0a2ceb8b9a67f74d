/*
 * Starts module_main's MainActivity after the system configuration has loaded. It checks the
 * bottom tabs, the location request, the assistant dialog, the route back to the main screen and
 * the banner advert dialog. start() clears LocationHelper's kept LocationManager by reflection, so
 * each activity uses the current test's shadow. The first test is one long flow whose order
 * matters: permissions and login before start, then tabs, location, assistant and routing. The
 * second test flips FunctionConfig.IS_ADVERT_ENABLED, a global flag, and resets it in finally.
 */
package com.selberen.module_main

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.ralverix.date.TestBackend
import com.selberen.library_business.config.FunctionConfig
import com.selberen.library_business.provider.IClearToMainActivityProvider
import com.selberen.library_business.proxy.configuration.SystemConfigurationManager
import com.selberen.library_business.proxy.weather.WeatherManager
import com.selberen.module_main.ui.activity.main.MainActivity
import com.selberen.module_main.ui.dialog.AssistantDialog
import com.selberen.module_main.ui.dialog.GlobalBannerAdvertDialog
import com.selberen.module_mine.MineTestUser
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The main screen: its five tabs, the location request, the assistant float and its dialog, the banner advert dialog. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    private fun start(): MainActivity {
        // Read and discarded; this line runs only for what accessing TestBackend.port does before
        // the configuration request.
        TestBackend.port
        // The app's LocationHelper keeps the first LocationManager it got: each test's device is a new one.
        com.selberen.library_business.helper.LocationHelper::class.java.getDeclaredField("locationManager").apply { isAccessible = true }.set(null, null)
        var configured = false
        // Only the success callback sets the flag, so only a successful configuration load ends
        // the wait below.
        SystemConfigurationManager.quickGetSystemConfiguration({ configured = true }, {})
        TestBackend.waitFor { configured }
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Sends a down and an up at the same instant and point (1, 1) through dispatchTouchEvent, so
     * touch listeners on the view see the tap, which performClick would bypass.
     */
    private fun tap(view: View) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    @Test
    fun fiveTabsKeepTheirFragmentsAndTheAssistantAnswers() {
        // The location permissions are granted before the activity starts, and requestLocation is
        // called later in the same test.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        MineTestUser.login()
        val activity = start()
        val bar = activity.findViewById<com.selberen.library_common.ui.view.BottomNavigationView>(R.id.main_bnv)
        val titles = (0 until bar.childCount).map { bar.getChildAt(it).findViewById<TextView>(R.id.main_tv_title).text.toString() }
        assertEquals(listOf("日历", "黄历", "福袋", "天气", "我的"), titles)
        // Copied before any tab change and compared at the end, so switching tabs must keep the
        // same fragment instances.
        val fragments = activity.mFragments.toList()
        assertEquals(listOf("HomeFragment", "AlmanacFragment", "ToolsFragment", "WeatherFragment", "MineFragment"), fragments.map { it.javaClass.simpleName })
        // Tabs are visited 1 to 4, then back to 0, so each tab is shown at least once. Idling
        // after each click runs the switch before the pager and the fragment are checked.
        for (i in listOf(1, 2, 3, 4, 0)) {
            bar.getChildAt(i).performClick()
            shadowOf(android.os.Looper.getMainLooper()).idle()
            assertEquals(i, activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.main_nsvp).currentItem)
            assertTrue(fragments[i].isAdded && fragments[i].isVisible)
        }
        assertEquals(fragments, activity.mFragments)

        // the device's location becomes the weather location
        val gps = shadowOf(activity.getSystemService(LocationManager::class.java))
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The provider is enabled before requestLocation, and the location is simulated only
        // afterwards, so a listener can be registered to receive it.
        activity.requestLocation()
        gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.9; longitude = 116.4; time = System.currentTimeMillis() })
        TestBackend.waitFor { WeatherManager.currentLatitude == 39.9 }
        // A delta of 0 requires exactly the simulated longitude.
        assertEquals(116.4, WeatherManager.currentLongitude, 0.0)

        // the float (小鲤 for a user below 10000 gold) opens the assistant
        tap(activity.window.decorView.findViewById<View>(R.id.main_svga).parent as View)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val assistant = activity.supportFragmentManager.fragments.filterIsInstance<AssistantDialog>().single()
        val dialog = assistant.dialog!!
        dialog.findViewById<View>(R.id.main_btn_ask).performClick()
        // Asking with an empty field must only show this toast.
        assertEquals("请输入要提问的内容", ShadowToast.getTextOfLatestToast())
        val content = dialog.findViewById<TextView>(R.id.main_tv_content)
        for (question in listOf("今天宜什么", "今天的八字")) {
            dialog.findViewById<EditText>(R.id.main_edt).setText(question)
            dialog.findViewById<View>(R.id.main_btn_ask).performClick()
            // The wait needs both the echoed question and the answer view shown. The answer
            // checked after the loop is the reply to the last question.
            TestBackend.waitFor { dialog.findViewById<TextView>(R.id.main_tv_hello).text == question && content.isShown }
            assertEquals(question, dialog.findViewById<TextView>(R.id.main_tv_hello).text.toString())
        }
        assertTrue(content.text.toString(), content.text.startsWith("今天的干支是"))
        // arr must hold one entry while the dialog is open after both questions, and closing the
        // dialog must empty it.
        assertEquals(1, activity.viewModel.arr.length())
        dialog.findViewById<View>(R.id.main_iv_dialog_close).performClick()
        assertEquals(0, activity.viewModel.arr.length())

        // the provider that clears the task back to the main screen
        (ARouter.getInstance().build("/main/ClearToMainActivityImpl").navigation() as IClearToMainActivityProvider).clearToMain(false)
        val next = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun bannerAdvertDialogOnlyWhenTheConfigurationAsks() {
        val off = start()
        // Advertising is off by default, so no banner subscription must exist.
        assertFalse(FunctionConfig.IS_ADVERT_ENABLED)
        assertNull(off.mShowGlobalBannerAdvertDialogDispose)

        // Set before the second start() so that activity sees it; the finally block resets it for
        // later tests.
        FunctionConfig.IS_ADVERT_ENABLED = true
        try {
            val on = start()
            assertNotNull(on.mShowGlobalBannerAdvertDialogDispose)
            // the banner is asked for after four seconds; the ad stand-ins have no ad, so no dialog
            val end = System.currentTimeMillis() + 5_500
            while (System.currentTimeMillis() < end) {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(50)
            }
            assertFalse(on.mIsShowGlobalBannerAdvertDialogSuccess)

            // A plain TextView is passed as the ad view; the dialog must place this same instance
            // as the first child of main_fl_advert.
            val ad = TextView(on).apply { text = "广告" }
            GlobalBannerAdvertDialog(on, ad).show()
            val banner = ShadowDialog.getLatestDialog()
            assertTrue(banner.isShowing)
            assertSame(ad, banner.findViewById<FrameLayout>(R.id.main_fl_advert).getChildAt(0))
        } finally {
            FunctionConfig.IS_ADVERT_ENABLED = false
        }
    }
}
