package com.selberen.library_picker.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Receives the date of a time picker.
 */
public interface OnTimeSelectListener {

    /**
     * @param date    the picked moment as a Gregorian date, also when it was picked on the lunar
     *                wheels
     * @param isLunar whether the picker showed the lunar calendar
     * @param v       the view that confirmed the pick, null when the date was returned from code
     */
    void onTimeSelect(Date date, boolean isLunar, View v);
}
