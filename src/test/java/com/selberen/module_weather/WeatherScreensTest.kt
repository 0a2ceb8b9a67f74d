/*
 * Robolectric tests of the weather module: the main pager, the add-city screen and its view model,
 * the city manager, the 15-day chart and the weather child view model. Activities opened through
 * open are kept in controllers and destroyed in reverse order after each test. Before each test
 * the city table is emptied and LocationHelper's kept LocationManager is cleared. The RecyclerView
 * helpers read each attached row's city text and tap an adapter position once layout has finished.
 * Weather comes from the backend, and the pager test compares screen text with what
 * WeatherChildRepository returns for the same place.
 */
package com.selberen.module_weather

import android.Manifest
import android.app.Activity
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.ralverix.date.TestBackend
import com.selberen.library_business.proxy.database.WeatherCityDaoManager
import com.selberen.library_business.proxy.weather.WeatherManager
import com.selberen.library_common.ui.view.HeaderBarView
import com.selberen.module_weather.ui.activity.MainActivity
import com.selberen.module_weather.ui.activity.add_city.AddCityActivity
import com.selberen.module_weather.ui.activity.add_city.AddCityViewModel
import com.selberen.module_weather.ui.activity.city_manager.CityManageActivity
import com.selberen.module_weather.ui.adapter.WeatherTabAdapter
import com.selberen.module_weather.ui.fragment.weather_child.WeatherChildRepository
import com.selberen.module_weather.ui.fragment.weather_child.WeatherChildViewModel
import com.selberen.module_weather.ui.view.Recent15DaysWeatherView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The weather tab for the device's location, adding cities, the city manager; against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class WeatherScreensTest {
    /**
     * Application whose permissions and LocationManager the tests set up through shadows.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Every activity opened through open, so close can destroy any the test left open.
     */
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun noCities() {
        // Reading the property forces TestBackend to initialise before any weather request.
        TestBackend.port
        // The app's LocationHelper keeps the first LocationManager it got: each test's device is a new one.
        com.selberen.library_business.helper.LocationHelper::class.java.getDeclaredField("locationManager").apply { isAccessible = true }.set(null, null)
        // Deletes every saved city by id, so each test starts with no cities.
        WeatherCityDaoManager.delCityByIds(WeatherCityDaoManager.getCityList().map { it.id.toInt() })
    }

    @After
    fun close() = controllers.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }

    /**
     * Builds and starts the activity and records its controller for cleanup.
     */
    private fun <T : Activity> open(cls: Class<T>): T = Robolectric.buildActivity(cls).setup().also { controllers += it }.get()

    /**
     * Saved city names in the order getCityList returns them.
     */
    private fun cities() = WeatherCityDaoManager.getCityList().map { it.city }

    /**
     * Reads only the attached child rows, so rows outside the laid-out area are not included.
     */
    private fun RecyclerView.texts() = (0 until childCount).map { (getChildAt(it).findViewById<TextView>(R.id.weather_item_tv_city)).text.toString() }

    private fun RecyclerView.tap(position: Int): Boolean {
        TestBackend.waitFor { !isLayoutRequested } // the next frame lays out what the adapter changed
        // !! fails the test if no holder is bound at that position.
        return findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun weatherTabShowsTheStandInsWeatherForTheDeviceLocationAndAPagePerCity() {
        // The second page belongs to this saved city.
        WeatherCityDaoManager.addCity("广州", 0.0, 0.0)
        // the device: location permission granted, GPS on, at Shanghai
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(LocationManager::class.java)
        // GPS is enabled so the located page can receive a fix.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val activity = open(MainActivity::class.java)
        // The fix is sent after the screen opens, so it reaches the location listener the screen
        // registered.
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.2304; longitude = 121.4737 })
        val vp = activity.findViewById<ViewPager>(R.id.weather_vp)
        // Returns null until the adapter, the fragment and its view exist, which is why the wait
        // below can use it safely.
        fun page(i: Int) = (vp.adapter as WeatherTabAdapter?)?.getFragment(i)?.view?.findViewById<TextView>(R.id.weather_tv_temperature_min_max)
        // Waits until both pages show their temperatures.
        TestBackend.waitFor { page(0)?.text?.isNotEmpty() == true && page(1)?.text?.isNotEmpty() == true }

        // The located page comes first with "未知" as its title, followed by one page per saved
        // city.
        assertEquals(listOf("未知", "广州"), (0 until vp.adapter!!.count).map { vp.adapter!!.getPageTitle(it) })
        // Longitude is passed before latitude, the reverse of how the fix above was set.
        val shanghai = WeatherChildRepository().getAllWeatherInfo(121.4737, 31.2304).blockingFirst().data
        val guangzhou = WeatherChildRepository().getAllWeatherInfo(0.0, 0.0, "广州").blockingFirst().data
        // Expects "min / max°" with each value cut to an Int. For example, 12.7 and 20.3 give "12
        // / 20°".
        assertEquals("${shanghai.temperatureMin.toInt()} / ${shanghai.temperatureMax.toInt()}°", page(0)!!.text.toString())
        assertEquals("${guangzhou.temperatureMin.toInt()} / ${guangzhou.temperatureMax.toInt()}°", page(1)!!.text.toString())
        // The address line shows "未知" even though weather was found for the location.
        assertEquals("未知", activity.findViewById<TextView>(R.id.weather_tv_address).text.toString())
    }

    @Test
    fun addsAHotCityAndASearchedOneAnEmptySearchShowsNoResults() {
        open(AddCityActivity::class.java).run {
            val hot = findViewById<RecyclerView>(R.id.weather_rcv_hot_citys)
            // The hot cities list in this fixed order.
            assertEquals(listOf("广州", "北京", "上海", "深圳", "杭州"), hot.texts())
            // Tapping a hot city saves it and closes the screen.
            hot.tap(0)
            assertTrue(isFinishing)
        }
        assertEquals(listOf("广州"), cities())

        open(AddCityActivity::class.java).run {
            val search = findViewById<EditText>(R.id.weather_edt_search)
            val results = findViewById<RecyclerView>(R.id.weather_rcv_search_city)
            // A blank search hides the results list.
            search.setText("")
            assertEquals(View.GONE, results.visibility)
            search.setText("成")
            // Results appear once the search for "成" has returned.
            TestBackend.waitFor { results.childCount > 0 }
            assertEquals(View.VISIBLE, results.visibility)
            assertEquals(listOf("成都"), results.texts())
            results.tap(0)
            assertTrue(isFinishing)
        }
        // The later city is listed first.
        assertEquals(listOf("成都", "广州"), cities())
    }

    @Test
    fun atTheLimitASavedCityAddedAgainKeepsTheListAndANewOneStartsItAgain() {
        // Fills the list exactly to MAX_CITY_SIZE: "广州" plus "城1" through "城" followed by
        // MAX_CITY_SIZE - 1.
        val saved = listOf("广州") + (1 until WeatherCityDaoManager.MAX_CITY_SIZE).map { "城$it" }
        saved.forEach { WeatherCityDaoManager.addCity(it, 0.0, 0.0) }
        // Adds "广州", which is already saved.
        open(AddCityActivity::class.java).findViewById<RecyclerView>(R.id.weather_rcv_hot_citys).tap(0) // 广州
        // Sorted comparison: the same cities are still saved, whatever the order.
        assertEquals(saved.sorted(), cities().sorted())
        // Adds "北京", which is not saved, while the list is at its limit.
        open(AddCityActivity::class.java).findViewById<RecyclerView>(R.id.weather_rcv_hot_citys).tap(1) // 北京
        // The full list is replaced by just the new city.
        assertEquals(listOf("北京"), cities())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theFifteenDayChartKeepsItsLinesApartAndScrollsNoFurtherThanTheLastDay() {
        WeatherCityDaoManager.addCity("广州", 0.0, 0.0)
        val vp = open(MainActivity::class.java).findViewById<ViewPager>(R.id.weather_vp)
        // The chart on page 1, the saved city. It is null until that fragment's view exists.
        fun chart() = (vp.adapter as WeatherTabAdapter?)?.getFragment(1)?.view?.findViewById<Recent15DaysWeatherView>(R.id.weather_recent15_days_wv)
        // Waits for the chart to be measured and laid out before drawing it.
        TestBackend.waitFor { (chart()?.measuredHeight ?: 0) > 0 && chart()?.isLayoutRequested == false }
        val chart = chart()!!
        // The parent's width is the visible part. The chart itself can be wider and scroll inside
        // it.
        val shownWidth = (chart.parent as View).width
        // The rows and columns of the visible part that show a line's colour (its points are drawn in it).
        fun pixels(color: String): List<Pair<Int, Int>> {
            // Draws the whole chart into a bitmap.
            val bitmap = Bitmap.createBitmap(chart.width, chart.height, Bitmap.Config.ARGB_8888).also { chart.draw(Canvas(it)) }
            // Scans only the visible columns and keeps pixels that exactly match the colour.
            return (0 until minOf(shownWidth, bitmap.width)).flatMap { x -> (0 until bitmap.height).filter { y -> bitmap.getPixel(x, y) == Color.parseColor(color) }.map { x to it } }
        }
        // Every pixel of one line lies on a row above every pixel of the other line, so the lines
        // never meet.
        assertTrue(pixels("#F29B3B").maxOf { it.second } < pixels("#5BA8F5").minOf { it.second })

        // A long drag to the left stops where the last day reaches the right edge.
        fun touch(action: Int, x: Float) = chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 100f, 0))
        // Starts the drag 10 px from the visible right edge.
        touch(MotionEvent.ACTION_DOWN, shownWidth - 10f)
        (1..20).forEach { touch(MotionEvent.ACTION_MOVE, shownWidth - 10f - it * 300f) }
        // Releases 6000 px to the left of the start, far beyond the chart's length.
        touch(MotionEvent.ACTION_UP, shownWidth - 10f - 6000f)
        // Two seconds of looper time let any fling or settle finish.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        // After the over-long drag, a line pixel lies within 50 px of the right edge, so scrolling
        // stopped at the last day.
        assertTrue(pixels("#5BA8F5").any { it.first > shownWidth - 50 })
    }

    @Test
    fun cityManagerListsTheCitiesRemovesOneAndSwitchesToOne() {
        WeatherCityDaoManager.addCity("广州", 0.0, 0.0)
        WeatherCityDaoManager.addCity("成都", 0.0, 0.0)
        val activity = open(CityManageActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.weather_rcv_manage)
        // Three rows: the located or default city, plus the two saved ones.
        TestBackend.waitFor { list.childCount == 3 }
        // The first row shows the located address if location succeeded, otherwise "上海市". The
        // saved cities follow, the later addition first.
        assertEquals(listOf(WeatherManager.getShowAddress().takeIf { WeatherManager.isGetLocationSuccess } ?: "上海市", "成都", "广州"), list.texts())

        // Header button 1 toggles manage mode; on its second press it deletes the selected rows.
        val edit = activity.findViewById<HeaderBarView>(R.id.weather_hbv).getButton(1)!!
        edit.performClick() // manage mode
        // In manage mode, a tap selects the "广州" row.
        list.tap(2) // 广州
        edit.performClick() // delete the selected
        // Deleting sets a new adapter, so the old one is kept to detect the reload.
        val before = list.adapter
        // Confirms the delete question.
        ShadowDialog.getLatestDialog().findViewById<View>(com.selberen.library_common.R.id.btn_confirm).performClick()
        // Waits for the new adapter and its two rows.
        TestBackend.waitFor { list.adapter !== before && list.childCount == 2 }
        assertEquals(listOf("成都"), cities())
        // "成都" moves to index 1, right after the located row.
        assertEquals("成都", list.texts()[1])

        // Outside manage mode, a tap picks a city to show.
        list.tap(1) // 成都 becomes the shown city and the screen closes
        assertEquals("成都", WeatherManager.getShowAddress())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theCurrentCityCannotBeRemoved() {
        WeatherCityDaoManager.addCity("广州", 0.0, 0.0)
        val activity = open(CityManageActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.weather_rcv_manage)
        TestBackend.waitFor { list.childCount == 2 }
        val shown = list.texts()
        val edit = activity.findViewById<HeaderBarView>(R.id.weather_hbv).getButton(1)!!
        edit.performClick()
        // The located row is tapped while in manage mode.
        list.tap(0) // the located (or default) city: it has no stored id, so it gives no key to delete
        edit.performClick() // nothing to delete: no question asked, manage mode ends
        // No confirm dialog was shown.
        assertNull(ShadowDialog.getLatestDialog())
        // The next layout pass applies the change out of manage mode.
        TestBackend.waitFor { !list.isLayoutRequested }
        // The row's checkbox is hidden again.
        assertEquals(View.GONE, list.getChildAt(0).findViewById<View>(R.id.weather_item_ccb).visibility)
        // The list and the saved cities are unchanged.
        assertEquals(shown, list.texts())
        assertEquals(listOf("广州"), cities())
    }

    @Test
    fun aPlaceTheBackendDoesNotKnowLeavesThePageWithoutWeatherAndSaysSo() {
        // Both view models use type 2 with an address set, and they differ only in the place.
        val known = WeatherChildViewModel(app).apply { type = 2; address.value = "广州" }
        val unknown = WeatherChildViewModel(app).apply { type = 2; address.value = "火星" }
        known.getWeatherData()
        unknown.getWeatherData()
        // Waits for the known place's weather and for the toast from the unknown one.
        TestBackend.waitFor { known.weatherDataBean.value != null && ShadowToast.getTextOfLatestToast() != null }
        assertNotNull(known.weatherDataBean.value)
        // The known place gets a full 15-day forecast.
        assertEquals(15, known.weather15DayList.value!!.size)
        // The unknown place's weather bean stays null.
        assertNull(unknown.weatherDataBean.value)
        // The toast shows the error for the place the backend does not know.
        assertEquals("unknown place: 火星", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun searchMatchesPartOfTheNameInListOrderAndABlankKeywordClearsIt() {
        val vm = AddCityViewModel(app)
        // Matches any city name containing "州", in list order.
        vm.searchCity("州")
        assertEquals(listOf("广州", "杭州", "苏州"), vm.searchCityList.value!!.map { it.city_name })
        // A whitespace-only keyword counts as blank and sets an empty list, not null.
        vm.searchCity("  ")
        assertEquals(emptyList<Any>(), vm.searchCityList.value)
        // With an empty city name, the current name falls back to "获取定位", even though a district
        // is given.
        vm.setCurLocation(121.47, 31.23, "", "上海市黄浦区")
        assertEquals("获取定位", vm.curCityName.value)
        // When a city name is given, it becomes the current name.
        vm.setCurLocation(121.47, 31.23, "上海市", "")
        assertEquals("上海市", vm.curCityName.value)
    }
}
