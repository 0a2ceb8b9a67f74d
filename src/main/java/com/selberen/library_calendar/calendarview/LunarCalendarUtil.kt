package com.selberen.library_calendar.calendarview

import android.content.Context
import com.selberen.library_calendar.R

/**
 * Solar terms and festivals of a day. The names come from the string arrays of this library, so
 * [init] must run once (at application start) before the other members are used.
 */
object LunarCalendarUtil {

    /**
     * Days of the 24 solar terms of the years 1900 to 2100, one entry a year, starting with
     * 小寒 in January. Each entry is six groups of five hex digits; a group read as a decimal number
     * has six digits that give the days of four terms as 1, 2, 1 and 2 digits. E.g. "97783" is
     * 620419: 小寒 on January 6, 大寒 on January 20, 立春 on February 4 and 雨水 on February 19.
     */
    private val SOLAR_TERM_INFO = arrayOf(
        "9778397bd097c36b0b6fc9274c91aa", "97b6b97bd19801ec9210c965cc920e", "97bcf97c3598082c95f8c965cc920f", // 1900
        "97bd0b06bdb0722c965ce1cfcc920f", "b027097bd097c36b0b6fc9274c91aa", "97b6b97bd19801ec9210c965cc920e", // 1903
        "97bcf97c359801ec95f8c965cc920f", "97bd0b06bdb0722c965ce1cfcc920f", "b027097bd097c36b0b6fc9274c91aa", // 1906
        "97b6b97bd19801ec9210c965cc920e", "97bcf97c359801ec95f8c965cc920f", "97bd0b06bdb0722c965ce1cfcc920f", // 1909
        "b027097bd097c36b0b6fc9274c91aa", "9778397bd19801ec9210c965cc920e", "97b6b97bd19801ec95f8c965cc920f", // 1912
        "97bd09801d98082c95f8e1cfcc920f", "97bd097bd097c36b0b6fc9210c8dc2", "9778397bd197c36c9210c9274c91aa", // 1915
        "97b6b97bd19801ec95f8c965cc920e", "97bd09801d98082c95f8e1cfcc920f", "97bd097bd097c36b0b6fc9210c8dc2", // 1918
        "9778397bd097c36c9210c9274c91aa", "97b6b97bd19801ec95f8c965cc920e", "97bcf97c3598082c95f8e1cfcc920f", // 1921
        "97bd097bd097c36b0b6fc9210c8dc2", "9778397bd097c36c9210c9274c91aa", "97b6b97bd19801ec9210c965cc920e", // 1924
        "97bcf97c3598082c95f8c965cc920f", "97bd097bd097c35b0b6fc920fb0722", "9778397bd097c36b0b6fc9274c91aa", // 1927
        "97b6b97bd19801ec9210c965cc920e", "97bcf97c3598082c95f8c965cc920f", "97bd097bd097c35b0b6fc920fb0722", // 1930
        "9778397bd097c36b0b6fc9274c91aa", "97b6b97bd19801ec9210c965cc920e", "97bcf97c359801ec95f8c965cc920f", // 1933
        "97bd097bd097c35b0b6fc920fb0722", "9778397bd097c36b0b6fc9274c91aa", "97b6b97bd19801ec9210c965cc920e", // 1936
        "97bcf97c359801ec95f8c965cc920f", "97bd097bd097c35b0b6fc920fb0722", "9778397bd097c36b0b6fc9274c91aa", // 1939
        "97b6b97bd19801ec9210c965cc920e", "97bcf97c359801ec95f8c965cc920f", "97bd097bd07f595b0b6fc920fb0722", // 1942
        "9778397bd097c36b0b6fc9210c8dc2", "9778397bd19801ec9210c9274c920e", "97b6b97bd19801ec95f8c965cc920f", // 1945
        "97bd07f5307f595b0b0bc920fb0722", "7f0e397bd097c36b0b6fc9210c8dc2", "9778397bd097c36c9210c9274c920e", // 1948
        "97b6b97bd19801ec95f8c965cc920f", "97bd07f5307f595b0b0bc920fb0722", "7f0e397bd097c36b0b6fc9210c8dc2", // 1951
        "9778397bd097c36c9210c9274c91aa", "97b6b97bd19801ec9210c965cc920e", "97bd07f1487f595b0b0bc920fb0722", // 1954
        "7f0e397bd097c36b0b6fc9210c8dc2", "9778397bd097c36b0b6fc9274c91aa", "97b6b97bd19801ec9210c965cc920e", // 1957
        "97bcf7f1487f595b0b0bb0b6fb0722", "7f0e397bd097c35b0b6fc920fb0722", "9778397bd097c36b0b6fc9274c91aa", // 1960
        "97b6b97bd19801ec9210c965cc920e", "97bcf7f1487f595b0b0bb0b6fb0722", "7f0e397bd097c35b0b6fc920fb0722", // 1963
        "9778397bd097c36b0b6fc9274c91aa", "97b6b97bd19801ec9210c965cc920e", "97bcf7f1487f531b0b0bb0b6fb0722", // 1966
        "7f0e397bd097c35b0b6fc920fb0722", "9778397bd097c36b0b6fc9274c91aa", "97b6b97bd19801ec9210c965cc920e", // 1969
        "97bcf7f1487f531b0b0bb0b6fb0722", "7f0e397bd07f595b0b6fc920fb0722", "9778397bd097c36b0b6fc9274c91aa", // 1972
        "97b6b97bd19801ec9210c9274c920e", "97bcf7f0e47f531b0b0bb0b6fb0722", "7f0e397bd07f595b0b0bc920fb0722", // 1975
        "9778397bd097c36b0b6fc9210c91aa", "97b6b97bd197c36c9210c9274c920e", "97bcf7f0e47f531b0b0bb0b6fb0722", // 1978
        "7f0e397bd07f595b0b0bc920fb0722", "9778397bd097c36b0b6fc9210c8dc2", "9778397bd097c36c9210c9274c920e", // 1981
        "97b6b7f0e47f531b0723b0b6fb0722", "7f0e37f5307f595b0b0bc920fb0722", "7f0e397bd097c36b0b6fc9210c8dc2", // 1984
        "9778397bd097c36b0b70c9274c91aa", "97b6b7f0e47f531b0723b0b6fb0721", "7f0e37f1487f595b0b0bb0b6fb0722", // 1987
        "7f0e397bd097c35b0b6fc9210c8dc2", "9778397bd097c36b0b6fc9274c91aa", "97b6b7f0e47f531b0723b0b6fb0721", // 1990
        "7f0e27f1487f595b0b0bb0b6fb0722", "7f0e397bd097c35b0b6fc920fb0722", "9778397bd097c36b0b6fc9274c91aa", // 1993
        "97b6b7f0e47f531b0723b0b6fb0721", "7f0e27f1487f531b0b0bb0b6fb0722", "7f0e397bd097c35b0b6fc920fb0722", // 1996
        "9778397bd097c36b0b6fc9274c91aa", "97b6b7f0e47f531b0723b0b6fb0721", "7f0e27f1487f531b0b0bb0b6fb0722", // 1999
        "7f0e397bd097c35b0b6fc920fb0722", "9778397bd097c36b0b6fc9274c91aa", "97b6b7f0e47f531b0723b0b6fb0721", // 2002
        "7f0e27f1487f531b0b0bb0b6fb0722", "7f0e397bd07f595b0b0bc920fb0722", "9778397bd097c36b0b6fc9274c91aa", // 2005
        "97b6b7f0e47f531b0723b0787b0721", "7f0e27f0e47f531b0b0bb0b6fb0722", "7f0e397bd07f595b0b0bc920fb0722", // 2008
        "9778397bd097c36b0b6fc9210c91aa", "97b6b7f0e47f149b0723b0787b0721", "7f0e27f0e47f531b0723b0b6fb0722", // 2011
        "7f0e397bd07f595b0b0bc920fb0722", "9778397bd097c36b0b6fc9210c8dc2", "977837f0e37f149b0723b0787b0721", // 2014
        "7f07e7f0e47f531b0723b0b6fb0722", "7f0e37f5307f595b0b0bc920fb0722", "7f0e397bd097c35b0b6fc9210c8dc2", // 2017
        "977837f0e37f14998082b0787b0721", "7f07e7f0e47f531b0723b0b6fb0721", "7f0e37f1487f595b0b0bb0b6fb0722", // 2020
        "7f0e397bd097c35b0b6fc9210c8dc2", "977837f0e37f14998082b0787b06bd", "7f07e7f0e47f531b0723b0b6fb0721", // 2023
        "7f0e27f1487f531b0b0bb0b6fb0722", "7f0e397bd097c35b0b6fc920fb0722", "977837f0e37f14998082b0787b06bd", // 2026
        "7f07e7f0e47f531b0723b0b6fb0721", "7f0e27f1487f531b0b0bb0b6fb0722", "7f0e397bd097c35b0b6fc920fb0722", // 2029
        "977837f0e37f14998082b0787b06bd", "7f07e7f0e47f531b0723b0b6fb0721", "7f0e27f1487f531b0b0bb0b6fb0722", // 2032
        "7f0e397bd07f595b0b0bc920fb0722", "977837f0e37f14998082b0787b06bd", "7f07e7f0e47f531b0723b0b6fb0721", // 2035
        "7f0e27f1487f531b0b0bb0b6fb0722", "7f0e397bd07f595b0b0bc920fb0722", "977837f0e37f14998082b0787b06bd", // 2038
        "7f07e7f0e47f149b0723b0787b0721", "7f0e27f0e47f531b0b0bb0b6fb0722", "7f0e397bd07f595b0b0bc920fb0722", // 2041
        "977837f0e37f14998082b0723b06bd", "7f07e7f0e37f149b0723b0787b0721", "7f0e27f0e47f531b0723b0b6fb0722", // 2044
        "7f0e397bd07f595b0b0bc920fb0722", "977837f0e37f14898082b0723b02d5", "7ec967f0e37f14998082b0787b0721", // 2047
        "7f07e7f0e47f531b0723b0b6fb0722", "7f0e37f1487f595b0b0bb0b6fb0722", "7f0e37f0e37f14898082b0723b02d5", // 2050
        "7ec967f0e37f14998082b0787b0721", "7f07e7f0e47f531b0723b0b6fb0722", "7f0e37f1487f531b0b0bb0b6fb0722", // 2053
        "7f0e37f0e37f14898082b0723b02d5", "7ec967f0e37f14998082b0787b06bd", "7f07e7f0e47f531b0723b0b6fb0721", // 2056
        "7f0e37f1487f531b0b0bb0b6fb0722", "7f0e37f0e37f14898082b072297c35", "7ec967f0e37f14998082b0787b06bd", // 2059
        "7f07e7f0e47f531b0723b0b6fb0721", "7f0e27f1487f531b0b0bb0b6fb0722", "7f0e37f0e37f14898082b072297c35", // 2062
        "7ec967f0e37f14998082b0787b06bd", "7f07e7f0e47f531b0723b0b6fb0721", "7f0e27f1487f531b0b0bb0b6fb0722", // 2065
        "7f0e37f0e366aa89801eb072297c35", "7ec967f0e37f14998082b0787b06bd", "7f07e7f0e47f149b0723b0787b0721", // 2068
        "7f0e27f1487f531b0b0bb0b6fb0722", "7f0e37f0e366aa89801eb072297c35", "7ec967f0e37f14998082b0723b06bd", // 2071
        "7f07e7f0e47f149b0723b0787b0721", "7f0e27f0e47f531b0723b0b6fb0722", "7f0e37f0e366aa89801eb072297c35", // 2074
        "7ec967f0e37f14998082b0723b06bd", "7f07e7f0e37f14998083b0787b0721", "7f0e27f0e47f531b0723b0b6fb0722", // 2077
        "7f0e37f0e366aa89801eb072297c35", "7ec967f0e37f14898082b0723b02d5", "7f07e7f0e37f14998082b0787b0721", // 2080
        "7f07e7f0e47f531b0723b0b6fb0722", "7f0e36665b66aa89801e9808297c35", "665f67f0e37f14898082b0723b02d5", // 2083
        "7ec967f0e37f14998082b0787b0721", "7f07e7f0e47f531b0723b0b6fb0722", "7f0e36665b66a449801e9808297c35", // 2086
        "665f67f0e37f14898082b0723b02d5", "7ec967f0e37f14998082b0787b06bd", "7f07e7f0e47f531b0723b0b6fb0721", // 2089
        "7f0e36665b66a449801e9808297c35", "665f67f0e37f14898082b072297c35", "7ec967f0e37f14998082b0787b06bd", // 2092
        "7f07e7f0e47f531b0723b0b6fb0721", "7f0e26665b66a449801e9808297c35", "665f67f0e37f1489801eb072297c35", // 2095
        "7ec967f0e37f14998082b0787b06bd", "7f07e7f0e47f531b0723b0b6fb0721", "7f0e27f1487f531b0b0bb0b6fb0722" // 2098
    )

    /**
     * Index 0 of SOLAR_TERM_INFO is 1900 and the table has 201 entries, so only years 1900 to 2100
     * are valid; any other year throws ArrayIndexOutOfBoundsException.
     */
    private const val MIN_YEAR = 1900

    /**
     * Decoded term days, filled per year on first use.
     */
    private val TERM_DAYS = arrayOfNulls<IntArray>(SOLAR_TERM_INFO.size)

    /**
     * The 24 term names from 小寒 to 冬至.
     */
    private lateinit var SOLAR_TERMS: Array<String>

    /**
     * Gregorian festivals as "MMdd" followed by the name, e.g. "1001国庆节".
     */
    private lateinit var SOLAR_FESTIVALS: Array<String>

    /**
     * Lunar festivals: the first item is the name of the last day of the year (除夕), the others are
     * "MMdd" lunar month and day followed by the name, e.g. "0815中秋节".
     */
    private lateinit var TRADITION_FESTIVALS: Array<String>

    /**
     * Loads the term and festival names from the resources.
     */
    @JvmStatic
    fun init(context: Context) {
        // Only the three string arrays are kept, never the Context. Calling init again replaces
        // them with the current resources.
        val resources = context.applicationContext.resources
        // Until these three assignments run, reading any of the lateinit arrays throws
        // UninitializedPropertyAccessException.
        SOLAR_TERMS = resources.getStringArray(R.array.solar_term)
        SOLAR_FESTIVALS = resources.getStringArray(R.array.solar_festival)
        TRADITION_FESTIVALS = resources.getStringArray(R.array.tradition_festival)
    }

    /**
     * Day of month on which a solar term falls.
     *
     * @param index 0 for 小寒 up to 23 for 冬至; the term index / 2 + 1 falls in that month
     */
    @JvmStatic
    fun getSolarTermDay(year: Int, index: Int): Int {
        // Each year is decoded once and cached. Later calls for the same year only index the
        // cached array.
        var days = TERM_DAYS[year - MIN_YEAR]
        if (days == null) {
            val info = SOLAR_TERM_INFO[year - MIN_YEAR]
            days = IntArray(24)
            for (group in 0 until 6) {
                // A five-digit hex group is read as a number and written back in decimal. The
                // format needs exactly six decimal digits; a shorter string would make the
                // substring calls below throw.
                val digits = info.substring(group * 5, group * 5 + 5).toInt(16).toString()
                // For group g, indices 4g to 4g+3 are the two terms of months 2g+1 and 2g+2. The
                // first term of each month gets one digit (day 1-9) and the second gets two.
                days[group * 4] = digits.substring(0, 1).toInt()
                days[group * 4 + 1] = digits.substring(1, 3).toInt()
                days[group * 4 + 2] = digits.substring(3, 4).toInt()
                days[group * 4 + 3] = digits.substring(4, 6).toInt()
            }
            // The array is published only after all 24 days are set. A concurrent caller sees
            // either null and decodes the year itself, or the full array.
            TERM_DAYS[year - MIN_YEAR] = days
        }
        // index must be 0..23; anything else throws.
        return days[index]
    }

    /**
     * Name of the solar term on a Gregorian date, or "" when no term falls on it.
     */
    @JvmStatic
    fun getSolarTerm(year: Int, month: Int, day: Int): String {
        // Every month holds exactly two terms.
        for (index in (month - 1) * 2..(month - 1) * 2 + 1) {
            // month must be 1..12, giving term indices 0..23. Month 0 or 13 reaches outside the
            // decoded array.
            if (getSolarTermDay(year, index) == day) {
                return SOLAR_TERMS[index]
            }
        }
        // The empty string is the "no term" result, so callers test for emptiness rather than
        // null.
        return ""
    }

    /**
     * Name of the Gregorian festival on a month and day, or "".
     */
    @JvmStatic
    fun getGregorianFestival(month: Int, day: Int): String {
        // Builds the four-digit key of the stored entries. For March 8, 3 * 100 + 8 = 308, which
        // is padded to "0308"; without padding, months before October would never match.
        val key = (month * 100 + day).toString().padStart(4, '0')
        for (festival in SOLAR_FESTIVALS) {
            // The first entry with a matching key wins, so a later duplicate date in the array is
            // never returned.
            if (festival.startsWith(key)) {
                // Drops the four key digits, leaving only the festival name.
                return festival.substring(4)
            }
        }
        // The empty string is also returned when SOLAR_FESTIVALS is empty.
        return ""
    }

    /**
     * Name of the traditional festival on a lunar date, or "". The last day of the twelfth month
     * is 除夕, whether that month has 29 or 30 days.
     */
    @JvmStatic
    fun getTraditionFestival(year: Int, month: Int, day: Int): String {
        // Checked before the keyed entries, so 除夕 takes precedence over any "12xx" entry on the
        // same day. monthDays gives 29 or 30, so both lengths of the twelfth month are covered.
        // year must be the lunar year.
        if (month == 12 && day == LunarConvertUtil.monthDays(year, month)) {
            return TRADITION_FESTIVALS[0]
        }
        // Lunar month 8, day 15 gives 815, padded to "0815".
        val key = (month * 100 + day).toString().padStart(4, '0')
        // Starts at 1 because item 0 is the bare 除夕 name with no date key.
        for (index in 1 until TRADITION_FESTIVALS.size) {
            if (TRADITION_FESTIVALS[index].startsWith(key)) {
                // The first matching entry wins, and its four key digits are cut off.
                return TRADITION_FESTIVALS[index].substring(4)
            }
        }
        return ""
    }
}
