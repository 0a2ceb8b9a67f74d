/*
 * Week header for the calendar, whose entire content is the mine_week_bar layout inflated into
 * this WeekBar at construction.
 */
package com.selberen.module_mine.ui.view

import android.content.Context
import android.view.LayoutInflater

import com.selberen.library_calendar.calendarview.WeekBar
import com.selberen.module_mine.R

class ShengLiQiWeekBarView(context: Context) : WeekBar(context) {
    init {
        LayoutInflater.from(context).inflate(R.layout.mine_week_bar, this, true)
    }
}
