/*
 * Binds the sending picker view, a LinearLayout with three WheelView columns for day, hour and
 * minute. Callers get an instance through inflate or bind; both check that all three wheels exist
 * before the private constructor stores them as public fields.
 */
package com.selberen.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selberen.library_picker.wheelview.view.WheelView;
import com.selberen.module_mine.R;

public final class MineViewSendingPickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WheelView mineWheelDay;

    @NonNull
    public final WheelView mineWheelHour;

    @NonNull
    public final WheelView mineWheelMinute;

    private MineViewSendingPickerBinding(@NonNull LinearLayout rootView,
                                         @NonNull WheelView mineWheelDay,
                                         @NonNull WheelView mineWheelHour,
                                         @NonNull WheelView mineWheelMinute) {
        this.rootView = rootView;
        this.mineWheelDay = mineWheelDay;
        this.mineWheelHour = mineWheelHour;
        this.mineWheelMinute = mineWheelMinute;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineViewSendingPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, so no parent layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineViewSendingPickerBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the item root is what gets bound. It is added to
        // parent only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.mine_view_sending_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineViewSendingPickerBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run day, hour, minute, and id always holds the one being checked. If
        // mine_wheel_hour is absent, the exception names it even though mine_wheel_day was found.
        missingId: {
            id = R.id.mine_wheel_day;
            WheelView mineWheelDay = ViewBindings.findChildViewById(rootView, id);
            if (mineWheelDay == null) {
                break missingId;
            }

            id = R.id.mine_wheel_hour;
            WheelView mineWheelHour = ViewBindings.findChildViewById(rootView, id);
            if (mineWheelHour == null) {
                break missingId;
            }

            id = R.id.mine_wheel_minute;
            WheelView mineWheelMinute = ViewBindings.findChildViewById(rootView, id);
            if (mineWheelMinute == null) {
                break missingId;
            }

            // The cast throws if the root is not a LinearLayout.
            return new MineViewSendingPickerBinding((LinearLayout) rootView, mineWheelDay,
                    mineWheelHour, mineWheelMinute);
        }
        // Resource name lookup for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
