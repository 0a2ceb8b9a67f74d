/*
 * Supplies a WeekBar whose content comes from the home_week_bar layout, inflated into itself when
 * constructed.
 */
package com.selberen.module_home.ui.view

import android.content.Context
import android.view.LayoutInflater

import com.selberen.library_calendar.calendarview.WeekBar
import com.selberen.module_home.R

class MyWeekBarView(context: Context) : WeekBar(context) {
    init {
        LayoutInflater.from(context).inflate(R.layout.home_week_bar, this, true)
    }
}
