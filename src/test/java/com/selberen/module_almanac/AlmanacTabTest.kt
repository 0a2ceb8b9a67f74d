/*
 * Tests the almanac tab inside the module's MainActivity against TestBackend, along with its
 * detail dialogs, the plain-text page and the compass. openTab builds the activity, finds
 * AlmanacFragment and waits for jiShenXiongSha, the last of three chained requests. The Compose
 * part of the page is read through its semantics tree (pageNodes, texts, click). The classic views
 * are read through data binding and ShadowDialog. backendLog swaps System.out to catch
 * TestBackend's "[backend]" lines, so tests can check which requests went out and in what order.
 * VarConfig.MAX_ALMANAC_YEAR is static: dates after that year send no request, and each test sets
 * it.
 */
package com.selberen.module_almanac

import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import com.ralverix.date.TestBackend
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.library_business.config.VarConfig
import com.selberen.module_almanac.ui.activity.MainActivity
import com.selberen.module_almanac.ui.activity.bhjx.BaiHuaJieXiActivity
import com.selberen.module_almanac.ui.activity.compass.CompassActivity
import com.selberen.module_almanac.ui.fragment.almanac.AlmanacFragment
import com.selberen.module_almanac.ui.fragment.almanac.AlmanacViewModel
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor

/** The almanac tab in the module's own MainActivity against the backend stand-in, its dialogs, 百事解析 and the compass. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AlmanacTabTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val today = LocalDate.now()
    private lateinit var fragment: AlmanacFragment
    /**
     * A getter, so it always reads the view model of the fragment that the test last assigned.
     */
    private val viewModel: AlmanacViewModel get() = fragment.viewModel

    @Before
    fun setUp() {
        TestBackend.port
        // Reset before every test, because some tests lower this static limit and it would
        // otherwise carry over.
        VarConfig.MAX_ALMANAC_YEAR = 2100 // as the system configuration (type 207) sets it
    }

    private fun openTab() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fragment = activity.supportFragmentManager.findFragmentById(R.id.almanac_frag) as AlmanacFragment
        // jiShenXiongSha is the last of the three requests (see the log order checked below), so
        // once it is set the whole day has loaded.
        TestBackend.waitFor { viewModel.jiShenXiongSha.value != null }
    }

    /**
     * Pre-order flattening: each node comes before its children.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun pageNodes(): List<SemanticsNode> {
        // The ComposeView's first child is the Compose root, which implements RootForTest. The
        // unmerged tree keeps each Text as its own node, so texts() sees every string separately.
        val compose = fragment.databinding.almancCpvContentCompass as ComposeView
        return nodes((compose.getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode)
    }

    /**
     * Nodes with no Text property give null and add nothing to the list.
     */
    private fun texts() = pageNodes().flatMap { n -> n.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } }

    private fun click(node: SemanticsNode) {
        // Calls the OnClick action directly, then idles the main looper so that the work it posts
        // runs before the test reads state.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** Runs [block], waits for the stand-in's log to show [until], and returns the log lines it caused. */
    private fun backendLog(until: (String) -> Boolean = { false }, block: () -> Unit): List<String> {
        val out = System.out
        val captured = ByteArrayOutputStream()
        // UTF-8 on both ends, because the logged request bodies and answers may hold Chinese text.
        System.setOut(PrintStream(captured, true, "UTF-8"))
        try {
            block()
            // Polls until `until` matches or 500 ms pass. With the default `until`, every call
            // waits the full 500 ms, so late lines are still caught.
            val end = System.currentTimeMillis() + 500
            TestBackend.waitFor { until(captured.toString("UTF-8")) || System.currentTimeMillis() > end }
        } finally {
            System.setOut(out)
        }
        // Re-prints the kept lines to the real output, so they still show in the test log.
        return captured.toString("UTF-8").lines().filter { it.startsWith("[backend]") }.onEach { println(it) }
    }

    /** 今日八字 shows the pillars of the day on the page (its line of year, month and day pillars) and the compass's hour. */
    private fun assertBaZiOfTheShownDay() {
        fragment.databinding.almanacTvJrbzBhjx.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("今日八字", dialog.findViewById<TextView>(R.id.almanac_dialog_tv_title).text.toString())
        // The dialog's four pillar texts: year, month, day, hour.
        val (year, month, day, hour) = listOf(R.id.almanac_tv_pillar_year, R.id.almanac_tv_pillar_month,
            R.id.almanac_tv_pillar_day, R.id.almanac_tv_pillar_hour).map { dialog.findViewById<TextView>(it).text.toString() }
        // The page prints the three pillars separated by two spaces, followed by "[属"; the hour
        // pillar is shown elsewhere, in the compass area.
        assertTrue(texts().any { it.startsWith("$year  $month  $day[属") })
        assertTrue(hour.endsWith("时") && hour in texts())
        dialog.dismiss()
    }

    @Test
    fun showsTodayChainedInOrderThenStepsToTheNextDayAndBack() {
        val log = backendLog { openTab() }
        val ymd = today.toString().replace("-", "")
        // Order matters: for a today of 2024-06-05, each expected line is "POST /api/<name>
        // body={"ymd":"20240605"}", taken from before the " -> " status part.
        assertEquals(listOf("getAlmanac", "getGoodOccasion", "getJiShenXiongSha").map { "POST /api/$it body={\"ymd\":\"$ymd\"}" },
            log.map { it.substringAfter("[backend] ").substringBefore(" -> ") })
        assertTrue(viewModel.almanac.value!!.gongli.startsWith("${today.year}年${today.monthValue}月${today.dayOfMonth}日"))
        // One entry for each of the twelve double-hours.
        assertEquals(12, viewModel.jiXiongShiChen.value!!.size)
        assertTrue(texts().containsAll(listOf(viewModel.jiShenXiongSha.value!!.esbx, "${today.dayOfMonth}")))
        assertEquals(View.GONE, fragment.databinding.almanacTvBackToday.visibility)
        assertBaZiOfTheShownDay()

        // The arrow right of the lunar title (the page's second clickable, after the previous-day one).
        val next = today.plusDays(1)
        // Index 1 is the next-day arrow; index 0 is the previous-day arrow.
        click(pageNodes().filter { SemanticsActions.OnClick in it.config }[1])
        TestBackend.waitFor { viewModel.almanac.value!!.gongli.startsWith("${next.year}年${next.monthValue}月${next.dayOfMonth}日") }
        assertTrue(viewModel.almanac.value!!.gongli.startsWith("${next.year}年${next.monthValue}月${next.dayOfMonth}日"))
        assertTrue("${next.dayOfMonth}" in texts())
        assertBaZiOfTheShownDay()
        assertEquals(View.VISIBLE, fragment.databinding.almanacTvBackToday.visibility)

        fragment.databinding.almanacTvBackToday.performClick()
        TestBackend.waitFor { viewModel.almanac.value!!.gongli.startsWith("${today.year}年${today.monthValue}月${today.dayOfMonth}日") }
        // currentDate is an IntArray of [year, month, day]; toList compares contents, not
        // identity.
        assertEquals(intArrayOf(today.year, today.monthValue, today.dayOfMonth).toList(), viewModel.currentDate.value!!.toList())
        assertEquals(View.GONE, fragment.databinding.almanacTvBackToday.visibility)
    }

    @Test
    fun hoursOnlyWhenGivenNothingPastTheLastYearAndAnErrorKeepsTheDay() {
        openTab()
        // 1930: the stand-in has the day but no hours for it.
        viewModel.setCurrentDate(1930, 5, 1)
        TestBackend.waitFor { viewModel.almanac.value!!.gongli.startsWith("1930年5月1日") }
        assertEquals(emptyList<Any>(), viewModel.jiXiongShiChen.value)
        assertTrue(viewModel.jiShenXiongSha.value!!.esbx.isNotEmpty())
        val shown = viewModel.almanac.value

        VarConfig.MAX_ALMANAC_YEAR = 1930
        // 1931 is past the limit of 1930: no request line is logged, and the same almanac object
        // stays (=== checks identity).
        assertEquals(emptyList<String>(), backendLog { viewModel.setCurrentDate(1931, 1, 1) })
        assertTrue(viewModel.almanac.value === shown)

        VarConfig.MAX_ALMANAC_YEAR = 2100
        // The `until` check stops the wait as soon as the 404 appears, rather than waiting out the
        // 500 ms.
        val log = backendLog(until = { "-> 404" in it }) { viewModel.setCurrentDate(1900, 6, 1) } // before the stand-in's years
        assertTrue(log.single().contains("getAlmanac") && log.single().contains("-> 404"))
        TestBackend.waitFor { viewModel.state.value != BaseViewModel.LoadState.LOAD_SUCCESS }
        assertTrue(viewModel.state.value != BaseViewModel.LoadState.LOAD_SUCCESS) // the error shows
        // The failed load leaves the previously shown day's object in place.
        assertTrue(viewModel.almanac.value === shown)
    }

    @Test
    fun blocksOpenTheirDetailDialogsWithTheDaysValues() {
        openTab()
        fragment.databinding.almanacTvPzbjBhjx.performClick()
        val baiji = ShadowDialog.getLatestDialog()
        assertEquals("彭祖百忌", baiji.findViewById<TextView>(R.id.almanac_dialog_tv_title).text.toString())
        assertEquals(viewModel.almanac.value!!.pzbj, baiji.findViewById<TextView>(R.id.almanac_tv_baiji).text.toString())
        baiji.findViewById<View>(R.id.almanac_dialog_iv_close).performClick()
        assertTrue(!baiji.isShowing)

        fragment.databinding.almanacTvYjscBhjx.performClick()
        val shichen = ShadowDialog.getLatestDialog()
        assertEquals(viewModel.almanac.value!!.yi, shichen.findViewById<TextView>(R.id.almanac_tv_yi_info).text.toString())
        // The seventh hour view is index 6 in jiXiongShiChen; its span is 11:00-12:59.
        shichen.findViewById<View>(R.id.almanac_tv_shichen7).performClick() // 午时
        assertEquals("${viewModel.jiXiongShiChen.value!![6].shizhu}时", shichen.findViewById<TextView>(R.id.almanac_tv_hour).text.toString())
        assertEquals("11:00-12:59", shichen.findViewById<TextView>(R.id.almanac_tv_time).text.toString())

        fragment.databinding.almanacTvEsbxxBhjx.performClick()
        assertEquals(viewModel.jiShenXiongSha.value!!.esbx,
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.almanac_tv_xingxiu).text.toString())
    }

    @Test
    fun detailDialogsWaitForTheirData() {
        // Today is past 2000, so no data loads and none of the four data dialogs opens;
        // getLatestDialog stays null.
        VarConfig.MAX_ALMANAC_YEAR = 2000 // today is past it: nothing is requested, nothing arrives
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fragment = activity.supportFragmentManager.findFragmentById(R.id.almanac_frag) as AlmanacFragment
        for (view in listOf(fragment.databinding.almanacTvPzbjBhjx, fragment.databinding.almanacTvYjscBhjx,
                fragment.databinding.almanacTvEsbxxBhjx, fragment.databinding.almanacTvYijiChongshaBhjx)) {
            view.performClick()
        }
        assertNull(ShadowDialog.getLatestDialog())
        fragment.databinding.almanacTvZsfwBhjx.performClick() // fixed text: opens at once
        assertEquals("诸神方位", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.almanac_dialog_tv_title).text.toString())
    }

    @Test
    fun plainTextPageOpensWithTheDaysTexts() {
        openTab()
        val link = pageNodes().first { n -> n.config.getOrElseNullable(SemanticsProperties.Text) { null }?.any { it.text == "查看白话文" } == true }
        // Climbs from the text node to the first ancestor that has a click action, since the text
        // itself may not be clickable.
        click(generateSequence(link) { it.parent }.first { SemanticsActions.OnClick in it.config })
        val intent = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(BaiHuaJieXiActivity::class.java.name, intent.component!!.className)
        assertEquals(viewModel.jiShenXiongSha.value!!.esbx, intent.getStringExtra("xingxiu"))
        val page = Robolectric.buildActivity(BaiHuaJieXiActivity::class.java, intent).setup().get()
        assertEquals(viewModel.almanac.value!!.zhishen, page.zhishen)
    }

    @Test
    fun compassTurnsWithTheDevicesOrientation() {
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        // Both sensors are added before the activity is built, so the compass can find them when
        // it registers its listeners.
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also { sensors.addSensor(it) }
        val magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD).also { sensors.addSensor(it) }
        val activity = Robolectric.buildActivity(CompassActivity::class.java).setup().get()
        val compass = activity.mCompassView
        // A width above zero means layout ran, which red() needs to size its bitmap.
        assertTrue(compass.width > 0)
        // Samples the drawn compass at an offset from its centre given as fractions of the size.
        // For example, (0.05, 0.35) reads the pixel at 55% of the width and 85% of the height, and
        // counts it as red when red is above 150 and green below 120.
        fun red(fx: Float, fy: Float): Boolean {
            val bitmap = Bitmap.createBitmap(compass.width, compass.height, Bitmap.Config.ARGB_8888)
            compass.draw(Canvas(bitmap))
            val pixel = bitmap.getPixel((compass.width * (0.5f + fx)).toInt(), (compass.height * (0.5f + fy)).toInt())
            return android.graphics.Color.red(pixel) > 150 && android.graphics.Color.green(pixel) < 120
        }
        // The needle points up at first: its base is below the centre, nothing left of it.
        assertTrue(red(0.05f, 0.35f) && !red(-0.35f, 0.05f))
        // Lying flat, magnetic north along the device's x axis: the phone faces west, the dial turns 90°.
        // (CompassView smooths the readings, and a weak gravity reads as free fall: a few readings of each.)
        repeat(5) { sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 0f, 9.8f)).setTimestamp(it + 1L).build(), accelerometer) }
        // Magnetic (30, 0, -40) with gravity on z: the horizontal field lies along +x, so the dial
        // turns 90° and the needle's base moves left of centre.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetic, floatArrayOf(30f, 0f, -40f)).setTimestamp(9).build(), magnetic)
        assertTrue(red(-0.35f, 0.05f) && !red(0.05f, 0.35f))
    }
}
