/*
 * Runs module_home's MainActivity under Robolectric and inspects its HomeFragment: the calendar
 * header and almanac, the lucky-day marks, the festival entries and the weather card. start()
 * stops the activity at started; when a visible screen is needed, it gives the tab pager an empty
 * adapter and then resumes the activity. texts() collects what both classic views and Compose
 * content show, so the weather card can be read whatever it is built from. The weather test
 * changes WeatherManager, which is shared, and restores its defaults in finally.
 */
package com.selberen.module_home

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.ralverix.date.TestBackend
import com.selberen.library_business.proxy.weather.WeatherManager
import com.selberen.library_business.ui.adapter.RichScrollTabAdapter
import com.selberen.module_home.holder.CalendarViewDataHolder
import com.selberen.module_home.ui.activity.MainActivity
import com.selberen.module_home.ui.activity.more_festival.MoreFestivalActivity
import com.selberen.module_home.ui.fragment.home.HomeFragment
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home tab as module_home's MainActivity hosts it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {

    /**
     * Walks the view tree depth first. For a Compose root it also walks the unmerged semantics
     * tree, so each node's Text is collected on its own rather than merged into its parent's.
     */
    private fun texts(view: View): List<String> {
        val out = mutableListOf<String>()
        if (view is RootForTest) {
            fun walk(node: SemanticsNode) {
                // getOrElseNullable yields null for nodes without Text, and the safe call skips
                // them.
                node.config.getOrElseNullable(SemanticsProperties.Text) { null }?.forEach { out += it.text }
                node.children.forEach { walk(it) }
            }
            walk(view.semanticsOwner.unmergedRootSemanticsNode)
        }
        // Runs for any ViewGroup, including a Compose root, so classic child views are read as
        // well.
        if (view is ViewGroup) for (i in 0 until view.childCount) out += texts(view.getChildAt(i))
        return out
    }

    /**
     * Starts the module's MainActivity with its HomeFragment. The tab pager's pages come from
     * module_daily_test_content: shown on screen ([visible]) the pager gets no pages here.
     */
    private fun start(visible: Boolean = false): HomeFragment {
        TestBackend.port
        val controller = Robolectric.buildActivity(MainActivity::class.java).create().start()
        // Commits the activity's pending fragment work, so HomeFragment can be found by its
        // container id.
        controller.get().supportFragmentManager.executePendingTransactions()
        val home = controller.get().supportFragmentManager.findFragmentById(R.id.home_frag) as HomeFragment
        if (visible) {
            // The adapter is swapped before resume(), which is what lays the pager out.
            home.databinding.homeFixVp.adapter = RichScrollTabAdapter(home.childFragmentManager, home.TAG, emptyList())
            controller.resume().visible()
        }
        return home
    }

    @Test
    fun homeTabShowsTodayAndFollowsTheTappedDay() {
        val home = start()
        val vm = home.viewModel
        val today = Calendar.getInstance()
        // Calendar.MONTH counts from 0, so 1 is added to match the month in the header text.
        val (y, m) = today.get(Calendar.YEAR) to today.get(Calendar.MONTH) + 1
        // The isHoliday checks below are made only after holidayState has turned true.
        TestBackend.waitFor { vm.almanac.value != null && vm.holidayState.value == true }
        assertEquals("${y}年${m}月", home.databinding.homeTvCurrentDate.text.toString())
        assertTrue(vm.currentDateIsToday())
        assertTrue(vm.almanac.value!!.yi.isNotBlank())
        // Holidays of the year before, the year and the year after are merged into the calendar.
        for (year in y - 1..y + 1) assertTrue(CalendarViewDataHolder.isHoliday(year, 10, 1))
        assertFalse(CalendarViewDataHolder.isHoliday(y, 10, 8))

        // A day picked in the calendar becomes the day shown: its almanac, the way back to today.
        val before = vm.almanac.value
        // Day 1 is picked unless today is the 1st, in which case day 2 is picked, so the picked
        // day is never today.
        home.databinding.homeCldv.scrollToCalendar(y, m, if (today.get(Calendar.DAY_OF_MONTH) == 1) 2 else 1)
        // The comparison is by reference, so any new almanac object ends the wait, even one equal
        // to the old.
        TestBackend.waitFor { vm.almanac.value !== before }
        assertFalse(vm.currentDateIsToday())
        assertEquals(View.VISIBLE, home.databinding.homeTvBackToday.visibility)
        home.databinding.homeTvBackToday.performClick()
        assertTrue(vm.currentDateIsToday())

        // A 吉日 matter marks its days; the same tab again clears them.
        vm.jiriSelIdx.value = 1
        // getJiri is awaited through jiriState before clearJiri, which must put the selected index
        // back to -1.
        vm.getJiri()
        TestBackend.waitFor { vm.jiriState.value == true }
        vm.clearJiri()
        assertEquals(-1, vm.jiriSelIdx.value)
    }

    @Test
    fun festivalCardEntriesOpenTheListsTheyName() {
        val home = start()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // 传统节日 opens the traditional festivals (type 2), 国际节日 the public ones (type 3).
        for ((entry, type) in listOf(home.databinding.homeFlFestivalTradition to 2, home.databinding.homeFlFestivalInternational to 3)) {
            entry.performClick()
            // generateSequence stops at the first null, so last() drains the queue and keeps the
            // most recently started intent.
            val intent = generateSequence { shadowOf(app).nextStartedActivity }.last()
            val pager = Robolectric.buildActivity(MoreFestivalActivity::class.java, intent).setup().get().findViewById<ViewPager>(R.id.home_vp)
            // The pager's current page is built by its adapter, and that page's "type" argument
            // must equal 2 or 3 to match the entry that was tapped.
            assertEquals(type, (pager.adapter as FragmentStatePagerAdapter).getItem(pager.currentItem).arguments!!.getInt("type"))
        }
    }

    @Test
    fun weatherCardWithoutALocationAsksNothingAndSaysSo() {
        // WeatherManager is shared with other tests, so the finally block restores its default
        // location and address whether or not the test passes.
        WeatherManager.setCurrentLocation(0.0, 0.0)
        WeatherManager.currentAddress = ""
        try {
            val home = start(visible = true)
            TestBackend.waitFor { home.viewModel.almanac.value != null }
            // With no location the weather data must stay null, and the card must show its
            // fallback texts, read through texts() so that Compose semantics count too.
            assertEquals(null, home.viewModel.weatherData.value)
            val card = texts(home.databinding.homeCpvWeather)
            assertTrue(card.toString(), card.containsAll(listOf("未知", "暂无天气数据", "--℃")))
        } finally {
            WeatherManager.setCurrentLocation(WeatherManager.DEFAULT_LONGITUDE, WeatherManager.DEFAULT_LATITUDE)
            WeatherManager.currentAddress = WeatherManager.DEFAULT_ADDRESS
        }
    }
}
