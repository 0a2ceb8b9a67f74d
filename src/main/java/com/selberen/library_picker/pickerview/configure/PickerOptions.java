package com.selberen.library_picker.pickerview.configure;

import android.content.Context;
import android.view.Gravity;

import com.selberen.library_picker.pickerview.listener.CustomListener;
import com.selberen.library_picker.pickerview.listener.OnTimeSelectListener;
import com.selberen.library_picker.wheelview.view.WheelView;

/**
 * Settings collected by the picker builder and read by the picker view.
 */
public class PickerOptions {

    /**
     * Required; the builder sets it from its constructor.
     */
    public Context context;
    public OnTimeSelectListener timeSelectListener;

    /**
     * Layout of the picker; it holds a view with id timepicker containing the WheelViews year,
     * month, day, hour, min and second.
     */
    public int layoutRes;
    public CustomListener customListener;

    /**
     * Shown in a dialog; otherwise the picker is laid over the bottom of the activity's content.
     */
    public boolean isDialog;

    /**
     * Which of year, month, day, hour, minute and second are shown.
     */
    public boolean[] type = new boolean[]{true, true, true, true, true, true};
    /**
     * Bounds of the year wheel unless setRangYear replaces them.
     */
    public int startYear = 1900;
    public int endYear = 2100;

    public int textGravity = Gravity.CENTER;
    /**
     * How many wheel items are visible at once.
     */
    public int itemsVisibleCount = 7;
    /**
     * Item text size in sp.
     */
    public int textSizeContent = 18;
    /**
     * The colors are ARGB with alpha 0xFF, so they are fully opaque.
     */
    public int textColorCenter = 0xFF2A2A2A;
    public int textColorOut = 0xFFA8A8A8;
    public int dividerColor = 0xFFD5D5D5;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    /**
     * The line spacing multiplier defaults to 1.6.
     */
    public float lineSpacingMultiplier = 1.6f;
}
