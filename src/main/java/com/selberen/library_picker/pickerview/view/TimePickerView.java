package com.selberen.library_picker.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.selberen.library_picker.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * 时间选择器
 * <p>
 * Date and time picker built by {@link com.selberen.library_picker.pickerview.builder.TimePickerBuilder}.
 * It shows the builder's layout in a dialog (or over the bottom of the activity) and starts on the
 * current time in the Gregorian calendar; {@link #setLunarCalendar(boolean, boolean)} switches the
 * date wheels to the lunar calendar. The layout's own buttons call {@link #returnDate()} and
 * {@link #dismiss()}.
 */
public class TimePickerView {

    private final PickerOptions options;
    private final FrameLayout contentContainer;
    private final WheelTime wheelTime;
    private Dialog dialog;

    public TimePickerView(PickerOptions options) {
        this.options = options;
        contentContainer = new FrameLayout(options.context);
        // Inflated against the container without attaching, so the root's layout params are built
        // for a FrameLayout; the next line adds it.
        View view = LayoutInflater.from(options.context)
                .inflate(options.layoutRes, contentContainer, false);
        contentContainer.addView(view);
        if (options.customListener != null) {
            options.customListener.customLayout(view);
        }
        wheelTime = new WheelTime(view, options);
        // The wheels start on the current time.
        wheelTime.setDate(Calendar.getInstance());
        if (options.isDialog) {
            dialog = new Dialog(options.context);
            // A window feature has to be requested before the content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(contentContainer);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            if (window != null) {
                // The layout draws its own background.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.CENTER);
            }
        }
    }

    /**
     * Shows the given Gregorian date on the wheels.
     */
    public void setDate(Calendar date) {
        wheelTime.setDate(date);
    }

    /**
     * Switches the date wheels between the Gregorian and the lunar calendar, keeping the picked
     * date.
     *
     * @param lunar     true for the lunar calendar
     * @param showLabel whether the year, month and day wheels show their unit (年, 月, 日); lunar
     *                  month and day names carry their own
     */
    public void setLunarCalendar(boolean lunar, boolean showLabel) {
        // Read before the mode changes: getCalendar reads the wheels by the current mode, so
        // afterwards it would take Gregorian positions as lunar ones.
        Calendar date = wheelTime.getCalendar();
        wheelTime.setLunarMode(lunar, showLabel);
        wheelTime.setDate(date);
    }

    /**
     * Hands the picked moment to the builder's listener.
     */
    public void returnDate() {
        // The date passed is always Gregorian; the flag only tells which calendar the wheels
        // showed.
        options.timeSelectListener.onTimeSelect(wheelTime.getCalendar().getTime(), wheelTime.isLunarMode(), null);
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
            return;
        }
        // Only added once; a view that already has a parent cannot be added again.
        if (contentContainer.getParent() == null) {
            // Without a dialog the context has to be an Activity; the picker sits at the bottom of
            // its content view.
            ViewGroup content = ((Activity) options.context).findViewById(android.R.id.content);
            content.addView(contentContainer, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            return;
        }
        ViewGroup parent = (ViewGroup) contentContainer.getParent();
        if (parent != null) {
            parent.removeView(contentContainer);
        }
    }
}
