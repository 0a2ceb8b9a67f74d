package com.selberen.library_picker.pickerview.utils;

import com.selberen.library_calendar.calendarview.CalendarUtil;
import com.selberen.library_calendar.calendarview.LunarCalendarUtil;
import com.selberen.library_calendar.calendarview.LunarConvertUtil;

/**
 * 农历工具类
 * <p>
 * Chinese texts of lunar dates: months, days, stems-and-branches (干支) of years, months, days and
 * hours, and zodiac animals. The conversion itself is {@link LunarConvertUtil}'s.
 */
public class LunarDateUtil {

    private static final String[] GAN = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    private static final String[] ZHI = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    private static final String[] ANIMALS = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DIGITS = {"〇", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    /**
     * 1864 was a 甲子 year, the start of a sixty-year cycle.
     */
    private static final int CYCLE_START_YEAR = 1864;

    /**
     * Lunar 1900-01-01 (1900-01-31) was a 甲辰 day, number 40 of the cycle.
     */
    private static final long BASE_EPOCH_DAY = CalendarUtil.toEpochDay(1900, 1, 31);
    private static final int BASE_DAY_CYCLICAL = 40;

    /**
     * The month before 小寒 of 1900 was a 丙子 month, number 12 of the cycle.
     */
    private static final int BASE_MONTH_CYCLICAL = 12;

    /**
     * Converts a Gregorian date to the lunar calendar with its stems-and-branches numbers.
     *
     * @return [lunar year, lunar month, lunar day, year cycle number, month cycle number, day cycle
     * number, 1 when the month is the leap month else 0]; the cycle numbers (0-59) give their
     * names through {@link #cyclicalm(int)}. The month changes at the solar term that opens it
     * (立春, 惊蛰, ...), as almanacs count it; e.g. 2024-02-10 gives [2024, 1, 1, 40, 2, 40, 0],
     * a 甲辰 year, 丙寅 month and 甲辰 day.
     */
    public static int[] calLunar(int year, int month, int day) {
        // Holds [lunar year, lunar month, lunar day, leap flag]; index 3 passes straight through
        // as the leap flag.
        int[] lunar = LunarConvertUtil.solarToLunar(year, month, day);
        // The term with an even index opens each Gregorian month: 小寒 in January, 立春 in February.
        int monthStartTerm = LunarCalendarUtil.getSolarTermDay(year, (month - 1) * 2);
        // For 2024-02-10, 立春 falls on the 4th and 10 >= 4 adds 1, so 124*12 + 1 + 1 = 1490, and 12
        // + 1490 = 1502 gives 2, which is 丙寅.
        int monthsSince1900 = (year - 1900) * 12 + month - 1 + (day >= monthStartTerm ? 1 : 0);
        // 2024-02-10 is 45300 days after the base, and 45300 + 40 = 45340 gives 40 mod 60.
        // floorMod keeps dates before the base within 0-59.
        long daysSinceBase = CalendarUtil.toEpochDay(year, month, day) - BASE_EPOCH_DAY;
        return new int[]{
                lunar[0],
                lunar[1],
                lunar[2],
                Math.floorMod(lunar[0] - CYCLE_START_YEAR, 60),
                Math.floorMod(BASE_MONTH_CYCLICAL + monthsSince1900, 60),
                (int) Math.floorMod(daysSinceBase + BASE_DAY_CYCLICAL, 60L),
                lunar[3]
        };
    }

    /**
     * Leap month of a lunar year, 0 when it has none; e.g. 6 for 2025.
     */
    public static int leapMonth(int year) {
        return LunarConvertUtil.leapMonth(year);
    }

    /**
     * Name of a stems-and-branches cycle number, e.g. 0 is 甲子 and 40 is 甲辰.
     */
    public static String cyclicalm(int num) {
        // num must be non-negative; for example 40 % 10 = 0 gives 甲 and 40 % 12 = 4 gives 辰.
        return GAN[num % 10] + ZHI[num % 12];
    }

    /**
     * Stems-and-branches name of a lunar year, e.g. 甲辰年 for 2024.
     */
    public static String getLunarYearText(int lunarYear) {
        // 2024 - 1864 = 160, which gives 40 mod 60 (甲辰). floorMod keeps years before 1864 within
        // 0-59.
        return cyclicalm(Math.floorMod(lunarYear - CYCLE_START_YEAR, 60)) + "年";
    }

    /**
     * Stems-and-branches name of a year, e.g. 乙巳年 for 2025.
     */
    public static String getChinaYear(int year) {
        return getLunarYearText(year);
    }

    /**
     * Zodiac animal of a lunar year, e.g. 龙 for 2024.
     */
    public static String AnimalsYear(int year) {
        // Offsetting by 4 makes 2020 give index 0 (鼠), so 2024 gives index 4 (龙).
        return ANIMALS[Math.floorMod(year - 4, 12)];
    }

    /**
     * Name of a lunar month, e.g. 正月, 冬月, or 闰六月 for the leap sixth month. The leap prefix is
     * used only when the lunar year's leap month is this month.
     */
    public static String getLunarMonth(int year, int month, boolean isLeap) {
        boolean leap = isLeap && LunarConvertUtil.leapMonth(year) == month;
        // month must be 1-12, because it indexes MONTHS directly.
        return (leap ? "闰" : "") + MONTHS[month - 1] + "月";
    }

    /**
     * Name of a lunar day, 初一 to 三十.
     */
    public static String getChinaDayDate(int day) {
        // Without these three cases 10 would read 十〇 and 30 would index past tens. day must be
        // 1-30.
        if (day == 10) {
            return "初十";
        }
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        String[] tens = {"初", "十", "廿"};
        // For example, 9 gives 初九, 15 gives 十五 and 21 gives 廿一.
        return tens[day / 10] + DIGITS[day % 10];
    }

    /**
     * A year number written with Chinese digits, e.g. 四七二二年 for 4722.
     */
    public static String getChinaYearDate(int year) {
        StringBuilder builder = new StringBuilder();
        for (char digit : String.valueOf(year).toCharArray()) {
            // Each character must be a digit, so a negative year would index out of range.
            builder.append(DIGITS[digit - '0']);
        }
        return builder.append("年").toString();
    }

    /**
     * Index of the double hour (时辰) of an hour of the day, 0 for 子时 (23:00-00:59) up to 11 for
     * 亥时 (21:00-22:59).
     */
    public static int getLunarHourGanZhiIdx(int hour) {
        // 23 gives 24 / 2 % 12 = 0 (子), 0 gives 0, 1 gives 1 (丑), and 22 gives 11 (亥).
        return (hour + 1) / 2 % 12;
    }

    /**
     * An hour of the day inside a double hour: 0 for 子时, 2 for 丑时, ... 22 for 亥时.
     */
    public static int getHourByLunarGanZhiIdx(int idx) {
        // For 子时 this returns 0 rather than 23; getLunarHourGanZhiIdx maps both hours to 0.
        return idx * 2;
    }
}
