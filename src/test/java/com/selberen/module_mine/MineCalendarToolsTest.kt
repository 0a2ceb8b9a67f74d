/*
 * Robolectric tests of the date tools. The date conversion screen refuses a tap when no date is
 * set and then shows a lunar date string. The date calculation fragment moves a date backwards and
 * forwards by a number of days. The period tracker predicts the next period from the last start
 * and the cycle length. Most state is set directly on the view models, and the main looper is
 * advanced so Compose shows the result.
 */
package com.selberen.module_mine

import android.os.Looper
import com.ralverix.date.TestBackend
import com.selberen.library_business.holder.ShengLiQiHolder
import com.selberen.library_common.util.DateUtil
import com.selberen.library_common.util.TimeUtil
import com.selberen.module_mine.ui.activity.date_convert.DateConvertActivity
import com.selberen.module_mine.ui.activity.shengliqi.ShengLiQiActivity
import com.selberen.module_mine.ui.fragment.date_calculate.DateCalculateFragment
import com.selberen.module_mine.ui.fragment.date_convert.DateConvertFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Calendar

/** Date convert / date calculate, and the period tracker's prediction. */
@RunWith(RobolectricTestRunner::class)
class MineCalendarToolsTest {

    /**
     * Advances the main looper by 300 ms so that recompositions and posted work run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    /**
     * Takes a 1-based month and gives Calendar a 0-based one. Noon keeps the timestamp inside the
     * same day under small time-zone or daylight-saving shifts.
     */
    private fun ts(year: Int, month: Int, day: Int) = Calendar.getInstance().apply { set(year, month - 1, day, 12, 0, 0) }.timeInMillis

    @Test
    fun dateConvertShowsTheLunarDateAndCountsDaysBothWays() {
        TestBackend.port
        val activity = Robolectric.buildActivity(DateConvertActivity::class.java).setup().get()
        idle()
        val root = activity.window.decorView
        val convert = activity.supportFragmentManager.fragments.filterIsInstance<DateConvertFragment>().single()
        assertTrue(MineTestUser.tapCompose(root, "转换"))
        // With no date chosen, the tap gives only the toast.
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast())
        // 2024-02-10 is the first day of the first lunar month (the Spring Festival)
        convert.viewModel.dateTs.value = ts(2024, 2, 10)
        idle()
        assertTrue(MineTestUser.tapCompose(root, "转换"))
        idle()
        // The message lists every Compose text when the expected string is missing.
        assertTrue(MineTestUser.composeTexts(root).toString(), MineTestUser.composeTexts(root).contains("甲辰年(2024年)正月初一 丙寅月 甲辰日"))

        // commitNow attaches the fragment synchronously, so its viewModel can be used at once.
        val calculate = DateCalculateFragment().also {
            activity.supportFragmentManager.beginTransaction().add(it, null).commitNow()
        }.viewModel
        calculate.dateTs.value = ts(2024, 3, 1)
        calculate.diffDay.value = "10"
        // Type 1 counts backwards. 2024 is a leap year, so 2024-03-01 minus 10 days is 2024-02-20;
        // type 2 gives 2024-03-11.
        calculate.calcType.value = 1
        calculate.getAlmanac()
        assertEquals("2024-02-20", TimeUtil.formatTimeYYYYMMDD(calculate.calcDateTs.value))
        calculate.calcType.value = 2
        calculate.getAlmanac()
        assertEquals("2024-03-11", TimeUtil.formatTimeYYYYMMDD(calculate.calcDateTs.value))
    }

    @Test
    fun periodTrackerPredictsTheNextPeriodFromTheCycle() {
        val activity = Robolectric.buildActivity(ShengLiQiActivity::class.java).setup().get()
        idle()
        // With a start 10 days ago and a 28-day cycle, the next period begins 28 days after the
        // start, which is 18 days from today.
        val start = DateUtil.getCurrentDayCalendar().apply { add(Calendar.DAY_OF_MONTH, -10) }
        activity.viewModel.lastYjStartTime.value = start.timeInMillis
        activity.viewModel.zqDays.value = 28
        activity.viewModel.jqDays.value = 5
        // The start button stores the entered values, and ShengLiQiHolder then answers from them.
        activity.findViewById<android.view.View>(R.id.mine_btn_start).performClick()
        idle()
        val next = ShengLiQiHolder.getNextJqDate()!!
        assertEquals(18, DateUtil.diffCalendarDay(next, DateUtil.getCurrentDayCalendar()))
        val texts = MineTestUser.composeTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.contains("距离经期还有") && texts.contains("18天"))
    }
}
