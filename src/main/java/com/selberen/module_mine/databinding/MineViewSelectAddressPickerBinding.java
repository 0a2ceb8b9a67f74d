/*
 * Binds the address picker view, a LinearLayout root with three WheelView columns for province,
 * city and district. inflate always delegates to bind, which resolves the three wheels in the
 * order city, district, province and refuses to build a binding unless all three exist. The public
 * fields give callers direct access to each wheel.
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

public final class MineViewSelectAddressPickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WheelView mineWheelCity;

    @NonNull
    public final WheelView mineWheelDistrict;

    @NonNull
    public final WheelView mineWheelProvince;

    private MineViewSelectAddressPickerBinding(@NonNull LinearLayout rootView,
                                               @NonNull WheelView mineWheelCity,
                                               @NonNull WheelView mineWheelDistrict,
                                               @NonNull WheelView mineWheelProvince) {
        this.rootView = rootView;
        this.mineWheelCity = mineWheelCity;
        this.mineWheelDistrict = mineWheelDistrict;
        this.mineWheelProvince = mineWheelProvince;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineViewSelectAddressPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: no parent, no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineViewSelectAddressPickerBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets its layout params apply while attachToRoot stays false. Attaching is
        // a separate addView, so a null parent with attachToParent true throws.
        View root = inflater.inflate(R.layout.mine_view_select_address_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineViewSelectAddressPickerBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so the label break leaves it on the first missing wheel.
        // If mine_wheel_city is present but mine_wheel_district is absent, the message names
        // mine_wheel_district and province is never looked up.
        missingId: {
            id = R.id.mine_wheel_city;
            WheelView mineWheelCity = ViewBindings.findChildViewById(rootView, id);
            if (mineWheelCity == null) {
                break missingId;
            }

            id = R.id.mine_wheel_district;
            WheelView mineWheelDistrict = ViewBindings.findChildViewById(rootView, id);
            if (mineWheelDistrict == null) {
                break missingId;
            }

            id = R.id.mine_wheel_province;
            WheelView mineWheelProvince = ViewBindings.findChildViewById(rootView, id);
            if (mineWheelProvince == null) {
                break missingId;
            }

            // The arguments follow the constructor's city, district, province order. The cast
            // requires a LinearLayout root.
            return new MineViewSelectAddressPickerBinding((LinearLayout) rootView, mineWheelCity,
                    mineWheelDistrict, mineWheelProvince);
        }
        // Maps the failing int ID back to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
