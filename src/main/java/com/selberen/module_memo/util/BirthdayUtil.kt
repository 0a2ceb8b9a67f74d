/*
 * Computes the next reminder timestamp for a birthday given as a millisecond timestamp, either as
 * a solar date or as a lunar date. Both paths read the birthday's year, month and day and today's
 * date through DateUtil. Each then picks a reminder year and rebuilds a Calendar timestamp for
 * that date. The lunar path converts both dates to lunar with LunarConvertUtil, compares them
 * field by field and converts the chosen lunar date back to solar, keeping the leap-month flag.
 * Calendar-built results pass through TimeUtil.excludeMillisSecond, while the solar path returns a
 * birthday that is not yet past exactly as given.
 */
package com.selberen.module_memo.util

import com.selberen.library_calendar.calendarview.LunarConvertUtil
import com.selberen.library_common.util.DateUtil
import com.selberen.library_common.util.TimeUtil

class BirthdayUtil {

    companion object {

        /**
         * 根据生日得到下次提醒的时间
         */
        @JvmStatic
        fun birthday2RemindTime(birthday: Long, isLunar: Boolean = false): Long {
            // The birthday's solar year, month and day seed remindYear, remindMonth and remindDay;
            // the solar branch later changes only the year and keeps month and day.
            val birthdayCalendar = DateUtil.timeStamp2Calendar(birthday)
            var remindYear = DateUtil.getYear(birthdayCalendar)
            var remindMonth = DateUtil.getMonth(birthdayCalendar)
            var remindDay = DateUtil.getDay(birthdayCalendar)
            val currentYear = DateUtil.getCurrentYear()
            val currentMonth = DateUtil.getCurrentMonth()
            val currentDay = DateUtil.getCurrentDay()
            if (isLunar) {
                //生日是农历
                val birthdayLunar =
                    LunarConvertUtil.solarToLunar(remindYear, remindMonth, remindDay)//农历生日时间
                // Each lunar array is read as year, month, day and leap flag, and index 3 equal to
                // 1 marks a leap month.
                val currentTimeLunar =
                    LunarConvertUtil.solarToLunar(currentYear, currentMonth, currentDay)//当前日期
                // remindYear stays at the birthday's lunar year only when that lunar date is today
                // or later; any earlier lunar birthday gets its lunar year plus one.
                if (birthdayLunar[0] > currentTimeLunar[0]) {
                    //生日 年份>当前年份
                    remindYear = birthdayLunar[0]
                } else if (birthdayLunar[0] == currentTimeLunar[0]) {
                    //生日 年份==当前年份
                    if (birthdayLunar[1] > currentTimeLunar[1]) {
                        //生日 月份>当前月份
                        remindYear = birthdayLunar[0]
                    } else if (birthdayLunar[1] == currentTimeLunar[1]) {
                        //生日 月份==当前月份
                        if (birthdayLunar[2] >= currentTimeLunar[2]) {
                            //生日 日期>=当前日期
                            remindYear = birthdayLunar[0]
                        } else {
                            //生日 日期<当前日期
                            remindYear = birthdayLunar[0] + 1
                        }
                    } else {
                        //生日 月份<当前月份
                        remindYear = birthdayLunar[0] + 1
                    }
                } else {
                    //生日 年份<当前年份
                    remindYear = birthdayLunar[0] + 1
                }
                // For a birth year long past, the plus-one year is still behind: today lunar
                // 2024-05-10 and birthday lunar 1990-03-01 give 1991, which is raised here to
                // 2024.
                if (remindYear < currentTimeLunar[0]) {
                    remindYear = currentTimeLunar[0]
                }
                // remindYear equal to the birthday's lunar year means that date is today or later,
                // so it is converted back to solar in its own year.
                val nextRemind = if (remindYear == birthdayLunar[0]) {
                    //生日还未过去（含当天），按生日所在年份提醒
                    val isLeapMonth = birthdayLunar[3] == 1
                    val birthdayLunarToSolar = LunarConvertUtil.lunarToSolar(
                        remindYear,
                        birthdayLunar[1],
                        birthdayLunar[2],
                        isLeapMonth
                    )
                    DateUtil.yearMonthDay2Calendar(
                        birthdayLunarToSolar[0],
                        birthdayLunarToSolar[1],
                        birthdayLunarToSolar[2]
                    ).timeInMillis
                } else {
                    //生日已经过去
                    val birthdaySolarNextYear = LunarConvertUtil.lunarToSolar(
                        birthdayLunar[0],
                        birthdayLunar[1],
                        birthdayLunar[2],
                        birthdayLunar[3] == 1
                    )
                    // Continuing the example, remindYear 2024 is the current lunar year and month
                    // 3 comes before month 5, so the date is converted for 2025; a birthday still
                    // ahead in the current lunar year falls to the else branch and uses
                    // remindYear.
                    if (remindYear == currentTimeLunar[0] && ((birthdayLunar[1] < currentTimeLunar[1]) ||
                        (birthdayLunar[1] == currentTimeLunar[1] && birthdayLunar[2] < currentTimeLunar[2]))
                    ) {
                        //提醒年份==当前年份 且 (生日月份<当前月份 || (生日月份==当前月份 && 生日日期<当前日期))，顺延一年
                        val isLeapMonth = birthdayLunar[3] == 1
                        val birthdayLunarToSolar = LunarConvertUtil.lunarToSolar(
                            remindYear + 1,
                            birthdayLunar[1],
                            birthdayLunar[2],
                            isLeapMonth
                        )
                        DateUtil.yearMonthDay2Calendar(
                            birthdayLunarToSolar[0],
                            birthdayLunarToSolar[1],
                            birthdayLunarToSolar[2]
                        ).timeInMillis
                    } else {
                        val isLeapMonth = birthdayLunar[3] == 1
                        val birthdayLunarToSolar = LunarConvertUtil.lunarToSolar(
                            remindYear,
                            birthdayLunar[1],
                            birthdayLunar[2],
                            isLeapMonth
                        )
                        DateUtil.yearMonthDay2Calendar(
                            birthdayLunarToSolar[0],
                            birthdayLunarToSolar[1],
                            birthdayLunarToSolar[2]
                        ).timeInMillis
                    }
                }

                return TimeUtil.excludeMillisSecond(nextRemind)
            } else {
                //生日是阳历
                if (birthday >= TimeUtil.getCurrentTime()) {
                    //生日提醒时间>=当前时间
                    return birthday
                } else {
                    //生日提醒时间<当前时间
                    remindYear = remindYear + 1
                    // As in the lunar path, an old birth year is raised to the current year: today
                    // 2024-06-15 and birthday 1990-03-01 give 1991, then 2024.
                    if (remindYear < currentYear) {
                        remindYear = currentYear
                    }
                }
                return TimeUtil.excludeMillisSecond(
                    if (remindYear == currentYear && remindMonth < currentMonth || (remindYear == currentYear && remindMonth == currentMonth && remindDay < currentDay)) {
                        DateUtil.yearMonthDay2Calendar(remindYear + 1, remindMonth, remindDay)
                            .timeInMillis
                    } else {
                        DateUtil.yearMonthDay2Calendar(remindYear, remindMonth, remindDay)
                            .timeInMillis
                    }
                )
            }
        }

    }
}
