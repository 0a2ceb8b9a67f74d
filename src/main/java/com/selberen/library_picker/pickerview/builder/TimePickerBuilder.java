/*
 * Gathers time-picker settings into one PickerOptions instance and passes it to a new
 * TimePickerView in build. The constructor stores the context and the selection listener. Each
 * setter writes one or two option fields and returns this for chaining. Any field left unset keeps
 * its PickerOptions default, e.g. years 1900 to 2100 with all six wheels shown. Setters only write
 * fields, so they can be called in any order before build.
 */
package com.selberen.library_picker.pickerview.builder;

import android.content.Context;

import com.selberen.library_picker.pickerview.configure.PickerOptions;
import com.selberen.library_picker.pickerview.listener.CustomListener;
import com.selberen.library_picker.pickerview.listener.OnTimeSelectListener;
import com.selberen.library_picker.pickerview.view.TimePickerView;
import com.selberen.library_picker.wheelview.view.WheelView;

/**
 * Builds a {@link TimePickerView}; every setter returns the builder.
 */
public class TimePickerBuilder {

    /**
     * build passes this one instance to every picker it creates.
     */
    private final PickerOptions options = new PickerOptions();

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        options.context = context;
        options.timeSelectListener = listener;
    }

    public TimePickerBuilder isDialog(boolean isDialog) {
        options.isDialog = isDialog;
        return this;
    }

    /**
     * Horizontal alignment of the wheel items.
     */
    public TimePickerBuilder setGravity(int gravity) {
        options.textGravity = gravity;
        return this;
    }

    /**
     * The picker's layout and the callback that binds its own views.
     */
    public TimePickerBuilder setLayoutRes(int res, CustomListener customListener) {
        // Layout and callback are written together, so the callback always belongs to the layout
        // given in the same call.
        options.layoutRes = res;
        options.customListener = customListener;
        return this;
    }

    public TimePickerBuilder setItemVisibleCount(int count) {
        // Replaces the default of 7 visible rows.
        options.itemsVisibleCount = count;
        return this;
    }

    public TimePickerBuilder setDividerColor(int dividerColor) {
        options.dividerColor = dividerColor;
        return this;
    }

    public TimePickerBuilder setDividerType(WheelView.DividerType dividerType) {
        options.dividerType = dividerType;
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int textColorCenter) {
        options.textColorCenter = textColorCenter;
        return this;
    }

    public TimePickerBuilder setTextColorOut(int textColorOut) {
        options.textColorOut = textColorOut;
        return this;
    }

    /**
     * Item text size in sp.
     */
    public TimePickerBuilder setContentTextSize(int textSize) {
        options.textSizeContent = textSize;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        // Replaces the default spacing of 1.6.
        options.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    /**
     * First and last year of the year wheel.
     */
    public TimePickerBuilder setRangYear(int startYear, int endYear) {
        // Both bounds are stored as given; e.g. setRangYear(2000, 2030) replaces the defaults 1900
        // and 2100.
        options.startYear = startYear;
        options.endYear = endYear;
        return this;
    }

    /**
     * Shows or hides year, month, day, hour, minute and second, in that order.
     */
    public TimePickerBuilder setType(boolean[] type) {
        // The array is stored as passed; index 0 is the year and index 5 the second, matching the
        // six entries of the default array.
        options.type = type;
        return this;
    }

    public TimePickerView build() {
        // Uses whatever the options hold at this moment, defaults included.
        return new TimePickerView(options);
    }
}
