package com.selberen.library_calendar.calendarview

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.selberen.library_calendar.R

/**
 * Row of weekday names above the month pages. CalendarView builds the class named by its
 * week_bar_view attribute through the one-argument constructor.
 *
 * This class itself shows seven labels from cv_week_bar; subclasses inflate their own layout into
 * the bar and are left as they are.
 */
open class WeekBar(context: Context) : LinearLayout(context) {

    init {
        // javaClass is the runtime class, so only a plain WeekBar inflates the default labels;
        // subclasses keep their own layout.
        if (javaClass == WeekBar::class.java) {
            LayoutInflater.from(context).inflate(R.layout.cv_week_bar, this, true)
        }
    }

    /**
     * Applies the calendar's week bar style to the default bar.
     */
    internal fun setup(
        background: Int, textColor: Int, textSizePx: Float, paddingLeft: Int, paddingRight: Int
    ) {
        // Subclasses ignore the style values and keep their own.
        if (javaClass != WeekBar::class.java) {
            return
        }
        setBackgroundColor(background)
        setPadding(paddingLeft, 0, paddingRight, 0)
        // Every child of cv_week_bar must be a TextView, or the cast throws.
        for (index in 0 until childCount) {
            val label = getChildAt(index) as TextView
            label.setTextColor(textColor)
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx)
        }
    }

    /**
     * Labels the default bar's columns from the first day of the week.
     *
     * @param weekStart 1 Sunday, 2 Monday, 7 Saturday
     */
    internal fun onWeekStartChange(weekStart: Int) {
        if (javaClass != WeekBar::class.java) {
            return
        }
        // The array starts with Sunday.
        val names = resources.getStringArray(R.array.week_string_array)
        // With weekStart 2, the labels run Monday to Saturday and then Sunday from names[0]. With
        // 7, they start at names[6], Saturday. The modulo requires seven names.
        for (index in 0 until childCount) {
            (getChildAt(index) as TextView).text = names[(weekStart - 1 + index) % 7]
        }
    }
}
