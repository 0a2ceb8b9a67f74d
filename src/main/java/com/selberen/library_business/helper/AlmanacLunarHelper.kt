/*
 * Turns one Gregorian date into a fixed eight-entry list of lunar and calendar texts. It calls
 * LunarDateUtil.calLunar once and formats selected elements of its array, then adds the week of
 * year and day of week from DateUtil.
 */
package com.selberen.library_business.helper

import com.selberen.library_common.util.DateUtil
import com.selberen.library_picker.pickerview.utils.LunarDateUtil

/**
 * 名称：黄历农历帮助类
 */
class AlmanacLunarHelper {

    companion object {

        /**
         * 获取农历信息
         */
        @JvmStatic
        fun getLunarInfo(year: Int, month: Int, day: Int): List<String> {
            val lunarArray = LunarDateUtil.calLunar(year, month, day)
            val selectCalendar = DateUtil.yearMonthDay2Calendar(year, month, day)
            val animalsYear = LunarDateUtil.AnimalsYear(lunarArray[0])
            val lunarMonth = lunarArray[1]
            // Callers read entries by position: 0 is the AnimalsYear text, 1 the lunar month (with
            // the leap flag taken from element 6), 2 the lunar day and 3 the lunar year text.
            // Entries 4 and 5 are cyclicalm of elements 4 and 5, with 月 and 日 appended. Entry 6 is
            // the week of year and 7 the day of week.
            val lunarList = Array(8){""}
            lunarList[0] = animalsYear
            lunarList[1] = LunarDateUtil.getLunarMonth(lunarArray[0], lunarMonth, lunarArray[6] == 1)
            lunarList[2] = LunarDateUtil.getChinaDayDate(lunarArray[2])
            lunarList[3] = LunarDateUtil.getLunarYearText(lunarArray[0])
            lunarList[4] = LunarDateUtil.cyclicalm(lunarArray[4]) + "月"
            lunarList[5] = LunarDateUtil.cyclicalm(lunarArray[5]) + "日"
            val dayOfWeek = DateUtil.getDayOfWeekByCalendar(selectCalendar)
            lunarList[6] = DateUtil.getWeekOfYearByCalendar(selectCalendar).toString()
            lunarList[7] = dayOfWeek
            return lunarList.toList()
        }
    }

}
