package com.selberen.library_calendar

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.selberen.library_business.helper.AlmanacLunarHelper
import com.selberen.library_business.helper.CalendarHelper
import com.selberen.library_calendar.calendarview.LunarCalendarUtil
import com.selberen.library_calendar.calendarview.LunarConvertUtil
import com.selberen.library_common.util.DateUtil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The lunar calendar as screens read it: AlmanacLunarHelper (LunarDateUtil) for the almanac texts,
 * CalendarHelper (LunarCalendarUtil) for terms and festivals, LunarConvertUtil both ways for birthdays and
 * the lunar time picker. Dates checked against the published Chinese calendar.
 */
@RunWith(RobolectricTestRunner::class)
class LunarConversionTest {

    @Test
    fun solarDatesGetTheirLunarDateAndGanZhi() {
        // [zodiac, month, day, year, month gan-zhi, day gan-zhi] of Chinese New Year's day.
        assertEquals(listOf("鼠", "正月", "初一", "庚子年"), AlmanacLunarHelper.getLunarInfo(2020, 1, 25).take(4))
        // Index 4 is the month gan-zhi and index 5 the day gan-zhi.
        assertEquals(listOf("龙", "正月", "初一", "甲辰年", "丙寅月", "甲辰日"), AlmanacLunarHelper.getLunarInfo(2024, 2, 10).take(6))
        assertEquals(listOf("蛇", "正月", "初一", "乙巳年"), AlmanacLunarHelper.getLunarInfo(2025, 1, 29).take(4))
        // The day before New Year still belongs to the old year, in its twelfth month.
        assertEquals(listOf("兔", "腊月", "三十", "癸卯年"), AlmanacLunarHelper.getLunarInfo(2024, 2, 9).take(4))
        // A leap month follows the regular month of the same number.
        assertEquals(listOf("六月", "初一"), AlmanacLunarHelper.getLunarInfo(2025, 6, 25).subList(1, 3))
        // In lunar 2025 the leap sixth month starts on 7-25 and the seventh month on 8-23.
        assertEquals(listOf("闰六月", "初一"), AlmanacLunarHelper.getLunarInfo(2025, 7, 25).subList(1, 3))
        assertEquals(listOf("七月", "初一"), AlmanacLunarHelper.getLunarInfo(2025, 8, 23).subList(1, 3))
        // In lunar 2023 the leap month comes after the second month.
        assertEquals(listOf("闰二月", "初一"), AlmanacLunarHelper.getLunarInfo(2023, 3, 22).subList(1, 3))
    }

    @Test
    fun lunarDatesGoBackToSolarDates() {
        // The last argument picks the leap month: lunar 2025-6-1 gives 6-25 without it and 7-25
        // with it.
        assertArrayEquals(intArrayOf(2024, 2, 10), LunarConvertUtil.lunarToSolar(2024, 1, 1, false))
        assertArrayEquals(intArrayOf(2025, 6, 25), LunarConvertUtil.lunarToSolar(2025, 6, 1, false))
        assertArrayEquals(intArrayOf(2025, 7, 25), LunarConvertUtil.lunarToSolar(2025, 6, 1, true))
        assertArrayEquals(intArrayOf(2023, 3, 22), LunarConvertUtil.lunarToSolar(2023, 2, 1, true))
        // The third month follows the leap second month, starting 29 days after 3-22.
        assertArrayEquals(intArrayOf(2023, 4, 20), LunarConvertUtil.lunarToSolar(2023, 3, 1, false))
    }

    @Test
    fun termsAndFestivalsFallOnTheirDays() {
        // Loaded at start by the almanac and weather modules' init.
        LunarCalendarUtil.init(ApplicationProvider.getApplicationContext<Application>())
        // In the 10 days from 2024-02-01 the only term is 立春, on the 4th.
        val terms = CalendarHelper.getRecentTermsList(DateUtil.yearMonthDay2Calendar(2024, 2, 1), 10)
        assertEquals(listOf("立春" to 4), terms.map { it.tf to it.day })

        fun festivals(year: Int, month: Int, day: Int, next: Int) = CalendarHelper
            .getRecentTraditionFestivalList(DateUtil.yearMonthDay2Calendar(year, month, day), next)
            .map { it.tf to "${it.month}-${it.day}" }
        // From 6-5, 端午节 on 6-10 falls inside the next 10 days.
        assertEquals(listOf("端午节" to "6-10"), festivals(2024, 6, 5, 10))
        // 除夕 is the last day of the twelfth month, the 30th in lunar 2023 and the 29th in lunar 2024.
        assertEquals(listOf("除夕" to "2-9", "春节" to "2-10"), festivals(2024, 2, 8, 3))
        assertEquals(listOf("除夕" to "1-28", "春节" to "1-29"), festivals(2025, 1, 27, 3))
    }
}
