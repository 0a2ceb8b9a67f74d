/*
 * Concrete binding for the weather child layout. It locates the layout's 40 views that have ids,
 * hands them to the parent's fields, and runs a rebind cycle that here has no expressions to
 * evaluate. A static table maps each view id to a slot in an array. mapBindings fills that array
 * while walking the view tree, with slot 0 holding the root FrameLayout. After construction, a
 * dirty-flag field drives the cycle: invalidateAll marks it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it.
 */
package com.selberen.module_weather.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberen.module_weather.R;

public class WeatherFragmentWeatherChildBindingImpl extends WeatherFragmentWeatherChildBinding  {

    /**
     * No included layouts are bound, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 holds the root. Each id must appear once, and its slot
        // must match the index the private constructor reads. Example: weather_tv_pm2_5 goes to
        // slot 26, and bindings[26] becomes the weatherTvPm25 field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.weather_iv_bg, 1);
        sViewsWithIds.put(R.id.weather_svga_bg, 2);
        sViewsWithIds.put(R.id.weather_srl, 3);
        sViewsWithIds.put(R.id.weather_nsv, 4);
        sViewsWithIds.put(R.id.weather_ll_share, 5);
        sViewsWithIds.put(R.id.weather_tv_temperature, 6);
        sViewsWithIds.put(R.id.weather_tv_temperature_meter, 7);
        sViewsWithIds.put(R.id.weather_tv_temperature_min_max, 8);
        sViewsWithIds.put(R.id.weather_ll_weather_air, 9);
        sViewsWithIds.put(R.id.weather_tv_weather_now, 10);
        sViewsWithIds.put(R.id.weather_ccl_air_now, 11);
        sViewsWithIds.put(R.id.weather_tv_air_now, 12);
        sViewsWithIds.put(R.id.weather_ccl_weather_alarm, 13);
        sViewsWithIds.put(R.id.weather_tv_weather_alarm, 14);
        sViewsWithIds.put(R.id.weather_svga_xiaoren, 15);
        sViewsWithIds.put(R.id.weather_rcv_24hours, 16);
        sViewsWithIds.put(R.id.weather_tv_tg, 17);
        sViewsWithIds.put(R.id.weather_tv_wind_direction, 18);
        sViewsWithIds.put(R.id.weather_tv_air_press, 19);
        sViewsWithIds.put(R.id.weather_tv_sd, 20);
        sViewsWithIds.put(R.id.weather_tv_15day_title, 21);
        sViewsWithIds.put(R.id.weather_recent15_days_wv, 22);
        sViewsWithIds.put(R.id.weather_tv_kqwrzs, 23);
        sViewsWithIds.put(R.id.weather_acv_kqwrzs, 24);
        sViewsWithIds.put(R.id.weather_tv_pm10, 25);
        sViewsWithIds.put(R.id.weather_tv_pm2_5, 26);
        sViewsWithIds.put(R.id.weather_tv_no2, 27);
        sViewsWithIds.put(R.id.weather_tv_so2, 28);
        sViewsWithIds.put(R.id.weather_tv_o3, 29);
        sViewsWithIds.put(R.id.weather_tv_co, 30);
        sViewsWithIds.put(R.id.weather_card_xxl, 31);
        sViewsWithIds.put(R.id.weather_cpv_shzs, 32);
        sViewsWithIds.put(R.id.weather_cpv_yx, 33);
        sViewsWithIds.put(R.id.weather_sumd_sun, 34);
        sViewsWithIds.put(R.id.weather_iv_sun_up, 35);
        sViewsWithIds.put(R.id.weather_tv_sunup, 36);
        sViewsWithIds.put(R.id.weather_tv_sunup_value, 37);
        sViewsWithIds.put(R.id.weather_iv_sun_down, 38);
        sViewsWithIds.put(R.id.weather_tv_sundown, 39);
        sViewsWithIds.put(R.id.weather_tv_sundown_value, 40);
    }
    @NonNull
    private final android.widget.FrameLayout rootFrameLayout;
    /**
     * Starts with every bit set, so a binding counts as pending from the moment of construction;
     * invalidateAll then narrows it to the single bit this class uses.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The array size of 41 covers the root in slot 0 plus slots 1 to 40 registered above; a slot
     * number of 41 or more in the table would fall outside the array.
     */
    public WeatherFragmentWeatherChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent constructor's parameter order, not slot order. For example, slot
     * 24 comes first because it fills the AnnularChatView parameter. The 0 means no observable
     * fields are tracked.
     */
    private WeatherFragmentWeatherChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.selberen.library_common.ui.view.AnnularChatView) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[31]
            , (com.selberen.library_common.ui.view.CustomContainerLayout) bindings[11]
            , (com.selberen.library_common.ui.view.CustomContainerLayout) bindings[13]
            , (androidx.compose.ui.platform.ComposeView) bindings[32]
            , (androidx.compose.ui.platform.ComposeView) bindings[33]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.selberen.module_weather.ui.view.Recent15DaysWeatherView) bindings[22]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (com.selberen.module_weather.ui.view.SunUpMoonDownView) bindings[34]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[2]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[28]
            , (com.selberen.library_common.ui.view.NoPaddingTextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (com.selberen.library_common.ui.view.NoPaddingTextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            );
        this.rootFrameLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tag the layout left on the root view, now that mapBindings has used it to
        // find the views.
        this.rootFrameLayout.setTag(null);
        // Stores this binding on the root view so the library can return it later when given that
        // view.
        setRootTag(root);
        // Marks a binding as pending and requests it, so executeBindings runs without a separate
        // call from the caller.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every method in this class that touches mDirtyFlags does so under this same lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it asks the library to run the pending binding.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means invalidateAll ran after the last executeBindings cleared the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, so the value is ignored and true is returned for every
        // variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count passed up is 0, so no observable field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags: no view property is computed from data here, so a rebind
            // leaves each view as callers last set it.
            mDirtyFlags = 0;
        }
    }
}
