/*
 * Concrete binding for home_fragment_home: it tells the library which view ids to collect,
 * receives the collected views as an array and hands them to the abstract parent's fields. The
 * static table maps each id to a slot, and mapBindings fills a 48-slot array by walking the
 * inflated tree. The private constructor then casts every slot to its declared view type. A single
 * dirty-flag word, guarded by the instance lock, records whether a rebind is pending. Because no
 * variables or observable fields are bound, a rebind only clears that word.
 */
package com.selberen.module_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberen.module_home.R;

public class HomeFragmentHomeBindingImpl extends HomeFragmentHomeBinding {

    /**
     * Null because no included layouts are expanded into this binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable 
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so ids take slots 1 to 47, which together with the root
        // gives the 48 slots requested in the constructor. Each slot number must stay unique and
        // below 48, or views would collide in the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_fl_top_bar_calendar, 1);
        sViewsWithIds.put(R.id.home_ll_top_scys, 2);
        sViewsWithIds.put(R.id.home_ll_current_date, 3);
        sViewsWithIds.put(R.id.home_tv_current_date, 4);
        sViewsWithIds.put(R.id.home_tv_back_today, 5);
        sViewsWithIds.put(R.id.home_fl_top_bar_dtb, 6);
        sViewsWithIds.put(R.id.home_tv_top_bar_dtb_cur_date, 7);
        sViewsWithIds.put(R.id.home_iv_back_to_calendar, 8);
        sViewsWithIds.put(R.id.home_appbar, 9);
        sViewsWithIds.put(R.id.home_ll_top_scroll, 10);
        sViewsWithIds.put(R.id.home_cpv_tab_jiri, 11);
        sViewsWithIds.put(R.id.home_cldv, 12);
        sViewsWithIds.put(R.id.home_card_almanac, 13);
        sViewsWithIds.put(R.id.home_cpv_almanac, 14);
        sViewsWithIds.put(R.id.home_card_weather, 15);
        sViewsWithIds.put(R.id.home_cpv_weather, 16);
        sViewsWithIds.put(R.id.home_card_advert_xxl, 17);
        sViewsWithIds.put(R.id.home_card_tools_sh, 18);
        sViewsWithIds.put(R.id.home_cpv_tools_sh, 19);
        sViewsWithIds.put(R.id.home_card_vip, 20);
        sViewsWithIds.put(R.id.home_iv_vip, 21);
        sViewsWithIds.put(R.id.home_card_advert_banner, 22);
        sViewsWithIds.put(R.id.home_card_tools_tqa, 23);
        sViewsWithIds.put(R.id.home_cpv_tools_tqa, 24);
        sViewsWithIds.put(R.id.home_card_xzys, 25);
        sViewsWithIds.put(R.id.home_cpv_xzys, 26);
        sViewsWithIds.put(R.id.home_card_scoring, 27);
        sViewsWithIds.put(R.id.home_cpv_scoring, 28);
        sViewsWithIds.put(R.id.home_card_festival, 29);
        sViewsWithIds.put(R.id.home_rcv_termsFestival, 30);
        sViewsWithIds.put(R.id.home_tv_more_festival, 31);
        sViewsWithIds.put(R.id.home_fl_festival_tradition, 32);
        sViewsWithIds.put(R.id.home_fl_festival_terms, 33);
        sViewsWithIds.put(R.id.home_fl_festival_international, 34);
        sViewsWithIds.put(R.id.home_card_tools_remind, 35);
        sViewsWithIds.put(R.id.home_cpv_tools_remind, 36);
        sViewsWithIds.put(R.id.home_card_tools_lsjt, 37);
        sViewsWithIds.put(R.id.home_cpv_tools_lsjt, 38);
        sViewsWithIds.put(R.id.home_card_advert_xxl2, 39);
        sViewsWithIds.put(R.id.home_card_wzzx, 40);
        sViewsWithIds.put(R.id.home_cpv_wzzx, 41);
        sViewsWithIds.put(R.id.home_ccl_tab_fake, 42);
        sViewsWithIds.put(R.id.home_ctl_fake, 43);
        sViewsWithIds.put(R.id.home_ccl_fix_scroll, 44);
        sViewsWithIds.put(R.id.home_fl_tab_true, 45);
        sViewsWithIds.put(R.id.home_ctl_true, 46);
        sViewsWithIds.put(R.id.home_fix_vp, 47);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HomeFragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and stores the root at slot 0 and each view whose
        // id appears in sViewsWithIds at its mapped slot. The private constructor then consumes
        // that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private HomeFragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. For example,
        // home_appbar is slot 9 and is passed first, while home_card_advert_banner is slot 22 and
        // is passed second. The leading zero is the count of observed local fields. A view whose
        // real type differs from its cast fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[39]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[37]
            , (androidx.cardview.widget.CardView) bindings[35]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[40]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (com.selberen.library_common.ui.view.CustomContainerLayout) bindings[44]
            , (com.selberen.library_common.ui.view.CustomContainerLayout) bindings[42]
            , (com.selberen.library_calendar.calendarview.CalendarView) bindings[12]
            , (androidx.compose.ui.platform.ComposeView) bindings[14]
            , (androidx.compose.ui.platform.ComposeView) bindings[28]
            , (androidx.compose.ui.platform.ComposeView) bindings[11]
            , (androidx.compose.ui.platform.ComposeView) bindings[38]
            , (androidx.compose.ui.platform.ComposeView) bindings[36]
            , (androidx.compose.ui.platform.ComposeView) bindings[19]
            , (androidx.compose.ui.platform.ComposeView) bindings[24]
            , (androidx.compose.ui.platform.ComposeView) bindings[16]
            , (androidx.compose.ui.platform.ComposeView) bindings[41]
            , (androidx.compose.ui.platform.ComposeView) bindings[26]
            , (com.selberen.library_common.ui.view.CustomTabLayout) bindings[43]
            , (com.selberen.library_common.ui.view.CustomTabLayout) bindings[46]
            , (androidx.viewpager.widget.ViewPager) bindings[47]
            , (android.widget.FrameLayout) bindings[34]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.FrameLayout) bindings[45]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[7]
            );
        // Slot 0 is the layout's root LinearLayout. It is kept privately because the parent class
        // has no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that the layout left on the root, now that the views have been mapped.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so the library can return this instance when
        // asked later for the root's binding.
        setRootTag(root);
        // Replaces the all-ones start value of the dirty word with 1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags between threads that call invalidateAll and the thread that
        // runs executeBindings.
        synchronized(this) {
                // Only bit 0 is used, and setting it is enough for hasPendingBindings to report
                // true until a pass runs.
                mDirtyFlags = 0x1L;
        }
        // Asks the library to schedule executeBindings; the flag is already set when the scheduled
        // pass reads it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is owed, and once executeBindings zeroes the word this
            // method returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false for every field, because the binding observes no fields (local field count
     * zero) and so no field change can trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a pass consists only of resetting the word, which
        // starts as all ones, is narrowed to 1 by invalidateAll, and ends at 0 here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
