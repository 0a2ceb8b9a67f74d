package com.selberen.library_business

import com.selberen.library_business.bean.test.TestSpendBean
import com.selberen.library_business.config.NetworkConfig
import com.selberen.library_business.handler.TestPriceHandler
import com.selberen.library_business.handler.TextSpaceSplitHandler
import com.selberen.library_business.holder.ShengLiQiHolder
import com.selberen.library_business.util.XingZuoUtil
import com.selberen.library_common.util.DateUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Rules of library_business that the home, almanac, test and period screens show: the zodiac sign of a
 * date, the price entry of a test, the wrapping of 宜忌 text and the days of a period cycle.
 */
@RunWith(RobolectricTestRunner::class)
// Legacy graphics measure a text as one unit per character, so line widths below are counted in characters.
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class BusinessRulesTest {

    /** The last day of [earlier] in [month]; [later] begins the next day. */
    private data class Boundary(val month: Int, val day: Int, val earlier: String, val later: String)

    /**
     * One boundary per month; the last entry wraps the year back to 摩羯座.
     */
    private val boundaries = listOf(
        Boundary(1, 19, "摩羯座", "水瓶座"), Boundary(2, 18, "水瓶座", "双鱼座"),
        Boundary(3, 20, "双鱼座", "白羊座"), Boundary(4, 19, "白羊座", "金牛座"),
        Boundary(5, 20, "金牛座", "双子座"), Boundary(6, 21, "双子座", "巨蟹座"),
        Boundary(7, 22, "巨蟹座", "狮子座"), Boundary(8, 22, "狮子座", "处女座"),
        Boundary(9, 22, "处女座", "天秤座"), Boundary(10, 23, "天秤座", "天蝎座"),
        Boundary(11, 22, "天蝎座", "射手座"), Boundary(12, 21, "射手座", "摩羯座"),
    )

    @Test
    fun zodiacSignChangesOnTheDayAfterEachBoundary() {
        for ((month, day, earlier, later) in boundaries) {
            // Day 1 always comes before the boundary, because every boundary day is 18 or later.
            assertEquals("$month.1", earlier, XingZuoUtil.getXingZuo(month, 1))
            assertEquals("$month.$day", earlier, XingZuoUtil.getXingZuo(month, day))
            assertEquals("$month.${day + 1}", later, XingZuoUtil.getXingZuo(month, day + 1))
        }
        /**
         * A month outside 1..12 gives no sign.
         */
        assertEquals("", XingZuoUtil.getXingZuo(13, 1))
    }

    @Test
    fun homeShowsTheDateRangeAndNameOfTheSignOfThatDate() {
        val names = HashSet<String>()
        for ((month, day, earlier, later) in boundaries) {
            for ((m, d, sign) in listOf(Triple(month, day, earlier), Triple(month, day + 1, later))) {
                // "MM.DD-MM.DD", the range that the home card prints under the sign.
                val range = XingZuoUtil.getXingZuoDate(sign)
                // For example, "12.22-01.19" gives from = 1222 and to = 119.
                val (from, to) = range.split("-").map { it.replace(".", "").toInt() }
                // For example, 3.21 becomes 321, which compares with the range ends.
                val date = m * 100 + d
                // If from is greater than to, the range crosses the new year, as 摩羯座's does, so a
                // date matches either end.
                val inRange = if (from <= to) date in from..to else date >= from || date <= to
                assertTrue("$m.$d is $sign, shown as $range", inRange)
                names.add(XingZuoUtil.getXingZuoName(sign))
            }
        }
        // Each sign has its own picture name; only an unknown sign falls back to 白羊座's.
        assertEquals(12, names.size)
        assertEquals("baiyang", XingZuoUtil.getXingZuoName(""))
    }

    @Test
    fun testPriceComesFromTheFirstEntryOfThePackStageAndVersion() {
        fun entry(id: Int, version: String, stage: Int) =
            TestSpendBean.DataBean(id, 10 * id, version, stage, 1f * id, 0.5f * id, 0, 0)
        val data = listOf(
            entry(1, "full", 2), entry(2, "simple", 1), entry(3, "full", 0), entry(4, "full", 1),
        )
        fun priceId(version: String): Int? {
            var found: Int? = null
            // The callback may run at most once; a second call fails the test.
            TestPriceHandler.getTestPriceByVersion(version, data) {
                assertEquals(null, found)
                found = it.id
            }
            return found
        }
        // NetworkConfig is global, so the flag is restored even when an assert fails.
        val packRelease = NetworkConfig.IS_PACK_RELEASE
        try {
            NetworkConfig.IS_PACK_RELEASE = true
            // In a pack release, full finds id 3 rather than id 1 (stage 2), and simple finds id
            // 2.
            assertEquals(3, priceId("full"))
            assertEquals(2, priceId("simple"))
            assertEquals(null, priceId("scl-90"))

            // Otherwise only the stage 2 entry counts: full finds id 1 and simple finds nothing.
            NetworkConfig.IS_PACK_RELEASE = false
            assertEquals(1, priceId("full"))
            assertEquals(null, priceId("simple"))
        } finally {
            NetworkConfig.IS_PACK_RELEASE = packRelease
        }
    }

    @Test
    fun yiJiTextBreaksAtTheLastSpaceThatFitsTheWidth() {
        // Width 7 means 7 characters per line; "aaaa bbbb" takes 9, so it breaks at the space.
        fun wrap(text: String, width: Float = 7f) = TextSpaceSplitHandler.handleTextSpaceWrap(text, 14f, width)
        assertEquals("aaaa\nbbbb\ncccc", wrap("aaaa bbbb cccc"))
        // A line that ends on a space loses it, and the next line starts after it.
        assertEquals("aa\nbbbbbb\ncc", wrap("aa bbbbbb cc"))
        assertEquals("aaaa", wrap("aaaa "))
        // A word wider than the line is kept whole with the rest.
        assertEquals("aaaaaaaaaa bb", wrap("aaaaaaaaaa bb"))
        // A width or text size of 0 leaves the text unwrapped.
        assertEquals("aaaa bbbb cccc", wrap("aaaa bbbb cccc", 0f))
        assertEquals("aaaa bbbb cccc", TextSpaceSplitHandler.handleTextSpaceWrap("aaaa bbbb cccc", 0f, 7f))
    }

    @Test
    fun periodOvulationAndFertileDaysFollowTheCycleBothWays() {
        val start = DateUtil.yearMonthDay2Calendar(2025, 3, 10)
        fun day(offset: Int): IntArray = DateUtil.calendarAddDay(start, offset).let {
            intArrayOf(DateUtil.getYear(it), DateUtil.getMonth(it), DateUtil.getDay(it))
        }
        fun days(rule: (Int, Int, Int) -> Boolean, offsets: IntRange) =
            offsets.filter { val (y, m, d) = day(it); rule(y, m, d) }

        // A 28-day cycle with 5 period days: the current, next and previous periods are each 5 days.
        ShengLiQiHolder.setSlqDate(28, 5, 2025, 3, 10)
        // A 28-day cycle with 5 period days: days 0..4, then 28..32.
        assertEquals((0..4) + (28..32), days(ShengLiQiHolder.Companion::isJq, 0..40))
        // Going back, the previous period starts at -28.
        assertEquals((-28..-24).toList(), days(ShengLiQiHolder.Companion::isJq, -40..-1))

        ShengLiQiHolder.setSlqDate(30, 6, 2025, 3, 10)
        // In a 30-day cycle ovulation falls on day 16 and repeats every 30 days: -44, -14, 16, 46.
        assertEquals(listOf(-44, -14, 16, 46), days(ShengLiQiHolder.Companion::isPaiLuanDay, -59..59))
        // The fertile window runs from 5 days before ovulation to 4 days after: 11..20 around 16.
        assertEquals((-49..-40) + (-19..-10) + (11..20) + (41..50), days(ShengLiQiHolder.Companion::isYiYunDay, -59..59))

        // The next period starts on the first day from today that is a whole number of cycles after the last one.
        val today = DateUtil.yearMonthDay2Calendar(DateUtil.getCurrentYear(), DateUtil.getCurrentMonth(), DateUtil.getCurrentDay())
        // For example, a period 40 days ago gives the next one at 56 − 40 = 16 days ahead; a
        // period today gives 28.
        for ((lastOffset, nextOffset) in listOf(0 to 28, -28 to 0, -40 to 16)) {
            val last = DateUtil.calendarAddDay(today, lastOffset)
            ShengLiQiHolder.setSlqDate(28, 5, DateUtil.getYear(last), DateUtil.getMonth(last), DateUtil.getDay(last))
            val next = ShengLiQiHolder.getNextJqDate()!!
            assertEquals("last period $lastOffset days from today", nextOffset, DateUtil.diffCalendarDay(next, today))
        }
    }
}
