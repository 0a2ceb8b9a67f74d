/*
 * Checks under Robolectric that starting the application named in the manifest leaves each shown
 * module holding the same context and creates the database file, and that the shared jump helper
 * starts the intended activity. The first test only reads the state that start-up left behind. The
 * second calls BusinessJumpUtil.toSplashActivity and reads the intent it started from the shadow
 * of the application.
 */
package com.ralverix.date

import androidx.test.core.app.ApplicationProvider
import com.selberen.library_business.LibraryBusinessApplication
import com.selberen.library_business.util.BusinessJumpUtil
import com.selberen.module_main.ModuleMainApplication
import com.selberen.module_mine.ModuleMineApplication
import com.selberen.module_splash.ModuleSplashApplication
import com.selberen.module_splash.ui.activity.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** MyApplication from the manifest runs LibraryBusinessApplication.init: the module hooks, ARouter and the database. */
@RunWith(RobolectricTestRunner::class)
class AppStartUpTest {
    /**
     * The manifest's application, already past onCreate; the typed property fails if the manifest
     * names another class.
     */
    private val app = ApplicationProvider.getApplicationContext<MyApplication>()

    @Test
    fun startUpRunsEachModuleHookAndOpensTheDatabase() {
        // assertSame checks identity, so a module keeping a wrapped or different Context fails
        // here.
        assertSame(app, LibraryBusinessApplication.getContext())
        assertSame(app, ModuleMainApplication.mContext)
        assertSame(app, ModuleSplashApplication.mContext)
        assertSame(app, ModuleMineApplication.mContext)
        // getDatabasePath only builds the path; exists() is what shows the database was opened
        // during start-up.
        assertTrue(app.getDatabasePath("wannianli.db").exists())
    }

    @Test
    fun jumpOpensTheActivityOfARoutePathWithItsExtras() {
        BusinessJumpUtil.toSplashActivity(app, true, 2)
        // nextStartedActivity removes the recorded intent and is null if nothing was started, so
        // the !! below fails at once.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        // The defaults differ from the values passed, so a missing extra fails rather than passing
        // by chance.
        assertTrue(intent.getBooleanExtra("not_to_main", false))
        assertEquals(2, intent.getIntExtra("cover_count", 0))
    }
}
