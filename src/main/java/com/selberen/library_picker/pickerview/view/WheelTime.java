package com.selberen.library_picker.pickerview.view;

import android.view.View;

import com.selberen.library_calendar.calendarview.CalendarUtil;
import com.selberen.library_calendar.calendarview.LunarConvertUtil;
import com.selberen.library_picker.R;
import com.selberen.library_picker.pickerview.adapter.ArrayWheelAdapter;
import com.selberen.library_picker.pickerview.configure.PickerOptions;
import com.selberen.library_picker.pickerview.utils.LunarDateUtil;
import com.selberen.library_picker.wheelview.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The six wheels of the time picker: year, month, day, hour, minute and second. The date wheels
 * show the Gregorian calendar or, in lunar mode, lunar years, months (leap month included) and days.
 */
class WheelTime {

    private final WheelView wvYear;
    private final WheelView wvMonth;
    private final WheelView wvDay;
    private final WheelView wvHours;
    private final WheelView wvMinutes;
    private final WheelView wvSeconds;
    private final int startYear;
    private final int endYear;

    private boolean isLunar;
    private boolean isShowLabel = true;
    /**
     * Year of the year wheel before its last change, to keep the month when the wheel moves.
     */
    private int lastYear;

    /**
     * @param view the layout holding the view with id timepicker and its wheels
     */
    WheelTime(View view, PickerOptions options) {
        View timePicker = view.findViewById(R.id.timepicker);
        wvYear = timePicker.findViewById(R.id.year);
        wvMonth = timePicker.findViewById(R.id.month);
        wvDay = timePicker.findViewById(R.id.day);
        wvHours = timePicker.findViewById(R.id.hour);
        wvMinutes = timePicker.findViewById(R.id.min);
        wvSeconds = timePicker.findViewById(R.id.second);
        startYear = options.startYear;
        endYear = options.endYear;

        // The order matches options.type: year, month, day, hour, minute, second. A hidden wheel
        // keeps the value from setDate and is still read by getCalendar.
        WheelView[] wheels = {wvYear, wvMonth, wvDay, wvHours, wvMinutes, wvSeconds};
        for (int index = 0; index < wheels.length; index++) {
            WheelView wheel = wheels[index];
            wheel.setVisibility(options.type[index] ? View.VISIBLE : View.GONE);
            wheel.setGravity(options.textGravity);
            wheel.setTextSize(options.textSizeContent);
            wheel.setItemsVisibleCount(options.itemsVisibleCount);
            wheel.setDividerColor(options.dividerColor);
            wheel.setDividerType(options.dividerType);
            wheel.setTextColorCenter(options.textColorCenter);
            wheel.setTextColorOut(options.textColorOut);
            wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            // No wheel cycles, so a new adapter pulls the current item into the new list;
            // setDayAdapter relies on this.
            wheel.setCyclic(false);
        }
        // The lists start at 0, so a wheel position equals the hour, minute or second.
        wvHours.setAdapter(new ArrayWheelAdapter<>(numbers(0, 23)));
        wvMinutes.setAdapter(new ArrayWheelAdapter<>(numbers(0, 59)));
        wvSeconds.setAdapter(new ArrayWheelAdapter<>(numbers(0, 59)));
        wvHours.setLabel("时");
        wvMinutes.setLabel("分");
        wvSeconds.setLabel("秒");

        // A new year or month changes the months (lunar leap months) and the days on offer.
        wvYear.setOnItemSelectedListener(index -> {
            // Read the month under the old year's layout before lastYear moves on: with a leap
            // month the same position can mean a different month.
            int[] month = getMonth(wvMonth.getCurrentItem(), lastYear);
            lastYear = getYear();
            setMonthAdapter(lastYear);
            // A leap month the new year lacks falls back to the plain month of that number.
            wvMonth.setCurrentItem(getMonthIndex(lastYear, month[0], month[1] == 1));
            setDayAdapter();
        });
        wvMonth.setOnItemSelectedListener(index -> setDayAdapter());
        setLabels();
    }

    boolean isLunarMode() {
        return isLunar;
    }

    /**
     * Switches the date wheels between Gregorian and lunar; the caller sets the date again.
     *
     * @param showLabel whether year, month and day carry their unit (年, 月, 日)
     */
    void setLunarMode(boolean lunar, boolean showLabel) {
        isLunar = lunar;
        isShowLabel = showLabel;
        setLabels();
    }

    private void setLabels() {
        wvYear.setLabel(isShowLabel ? "年" : "");
        wvMonth.setLabel(isShowLabel ? "月" : "");
        wvDay.setLabel(isShowLabel ? "日" : "");
    }

    /**
     * Shows a Gregorian date, converted to the lunar calendar in lunar mode. A year outside the
     * wheel's range shows the nearest year of the range.
     */
    void setDate(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        // Calendar months count from 0, the wheels from 1.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        boolean isLeap = false;
        if (isLunar) {
            int[] lunar = LunarConvertUtil.solarToLunar(year, month, day);
            year = lunar[0];
            month = lunar[1];
            day = lunar[2];
            isLeap = lunar[3] == 1;
        }
        // Example: with years 1900 to 2100, 2150 shows 2100 and 1850 shows 1900.
        year = Math.max(startYear, Math.min(year, endYear));
        // Rebuilt every time because the year texts differ between the two modes.
        wvYear.setAdapter(new ArrayWheelAdapter<>(getYearItems()));
        wvYear.setCurrentItem(year - startYear);
        // The year listener reads the month wheel under lastYear, so it has to match the year
        // shown.
        lastYear = year;
        setMonthAdapter(year);
        wvMonth.setCurrentItem(isLunar ? getMonthIndex(year, month, isLeap) : month - 1);
        setDayAdapter();
        // Not clamped here; a day past the list is read as the last day.
        wvDay.setCurrentItem(day - 1);
        wvHours.setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
        wvMinutes.setCurrentItem(calendar.get(Calendar.MINUTE));
        wvSeconds.setCurrentItem(calendar.get(Calendar.SECOND));
    }

    /**
     * The picked moment as a Gregorian date; lunar wheels are converted back.
     */
    Calendar getCalendar() {
        int year = getYear();
        int[] month = getMonth(wvMonth.getCurrentItem(), year);
        int day = wvDay.getCurrentItem() + 1;
        int[] solar = isLunar
                ? LunarConvertUtil.lunarToSolar(year, month[0], day, month[1] == 1)
                : new int[]{year, month[0], day};
        Calendar calendar = Calendar.getInstance();
        // Clears the fields and milliseconds left by getInstance, so only the wheel values remain.
        calendar.clear();
        calendar.set(solar[0], solar[1] - 1, solar[2], wvHours.getCurrentItem(),
                wvMinutes.getCurrentItem(), wvSeconds.getCurrentItem());
        return calendar;
    }

    private int getYear() {
        return startYear + wvYear.getCurrentItem();
    }

    /**
     * Month of a month wheel position of a year, as [month 1-12, 1 when it is the leap month].
     * In a lunar year with a leap month, the leap month sits right after the month it repeats.
     */
    private int[] getMonth(int index, int year) {
        int leapMonth = isLunar ? LunarConvertUtil.leapMonth(year) : 0;
        // Example with leap month 4: positions 0 to 3 are months 1 to 4, position 4 is leap month
        // 4, position 5 is month 5 and position 12 is month 12.
        if (leapMonth == 0 || index < leapMonth) {
            return new int[]{index + 1, 0};
        }
        if (index == leapMonth) {
            return new int[]{leapMonth, 1};
        }
        return new int[]{index, 0};
    }

    /**
     * Month wheel position of a lunar month; a leap flag is dropped when the year has no such leap
     * month.
     */
    private int getMonthIndex(int year, int month, boolean isLeap) {
        int leapMonth = isLunar ? LunarConvertUtil.leapMonth(year) : 0;
        // Inverse of getMonth: with leap month 4, month 5 sits at 5 and leap month 4 at 4.
        if (leapMonth == 0 || month < leapMonth || month == leapMonth && !isLeap) {
            return month - 1;
        }
        return month;
    }

    private List<String> getYearItems() {
        List<String> items = new ArrayList<>();
        for (int year = startYear; year <= endYear; year++) {
            items.add(isLunar ? year + LunarDateUtil.getLunarYearText(year) : String.valueOf(year));
        }
        return items;
    }

    private void setMonthAdapter(int year) {
        List<String> items = new ArrayList<>();
        int leapMonth = isLunar ? LunarConvertUtil.leapMonth(year) : 0;
        // A year with a leap month gets 13 entries; in Gregorian mode leapMonth is 0 and never
        // matches.
        for (int month = 1; month <= 12; month++) {
            items.add(isLunar ? LunarDateUtil.getLunarMonth(year, month, false) : twoDigits(month));
            if (month == leapMonth) {
                items.add(LunarDateUtil.getLunarMonth(year, month, true));
            }
        }
        wvMonth.setAdapter(new ArrayWheelAdapter<>(items));
    }

    /**
     * Offers the days of the month on show; a day past the month's end moves to its last day.
     */
    private void setDayAdapter() {
        int year = getYear();
        int[] month = getMonth(wvMonth.getCurrentItem(), year);
        int days;
        if (!isLunar) {
            days = CalendarUtil.getMonthDaysCount(year, month[0]);
        } else if (month[1] == 1) {
            days = LunarConvertUtil.leapMonthDays(year);
        } else {
            days = LunarConvertUtil.monthDays(year, month[0]);
        }
        List<String> items = new ArrayList<>();
        for (int day = 1; day <= days; day++) {
            items.add(isLunar ? LunarDateUtil.getChinaDayDate(day) : twoDigits(day));
        }
        wvDay.setAdapter(new ArrayWheelAdapter<>(items));
    }

    private static List<String> numbers(int from, int to) {
        List<String> items = new ArrayList<>();
        for (int value = from; value <= to; value++) {
            items.add(twoDigits(value));
        }
        return items;
    }

    private static String twoDigits(int value) {
        // Example: 7 gives "07", 12 gives "12".
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
