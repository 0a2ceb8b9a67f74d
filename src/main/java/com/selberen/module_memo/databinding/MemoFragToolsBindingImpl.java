/*
 * Concrete binding for memo_frag_tools, built by the data-binding runtime. A static table gives
 * each view with an id a slot in an array that mapBindings fills from the inflated tree, and the
 * constructor casts those slots into the parent's fields. The layout declares no variables or
 * expressions, so the dirty-flag cycle of invalidateAll, requestRebind and executeBindings only
 * sets and clears a single flag.
 */
package com.selberen.module_memo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberen.module_memo.R;

public class MemoFragToolsBindingImpl extends MemoFragToolsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must agree with the indexes read in the private constructor; for example,
        // memo_appbar maps to 5, and bindings[5] becomes memoAppbar. Slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.memo_fl_top_bar_calendar, 1);
        sViewsWithIds.put(R.id.memo_fl_top_bar_dtb, 2);
        sViewsWithIds.put(R.id.memo_tv_top_bar_dtb_cur_date, 3);
        sViewsWithIds.put(R.id.memo_iv_back_to_fudai, 4);
        sViewsWithIds.put(R.id.memo_appbar, 5);
        sViewsWithIds.put(R.id.memo_ll_top_scroll, 6);
        sViewsWithIds.put(R.id.memo_cpv_mryy, 7);
        sViewsWithIds.put(R.id.memo_cpv_top, 8);
        sViewsWithIds.put(R.id.memo_card_advert_xxl, 9);
        sViewsWithIds.put(R.id.memo_cpv_test, 10);
        sViewsWithIds.put(R.id.memo_bvp, 11);
        sViewsWithIds.put(R.id.memo_card_advert_banner, 12);
        sViewsWithIds.put(R.id.memo_cpv_memo, 13);
        sViewsWithIds.put(R.id.memo_fl_tab_fake, 14);
        sViewsWithIds.put(R.id.memo_ctl_fake, 15);
        sViewsWithIds.put(R.id.memo_ll_fix_scroll, 16);
        sViewsWithIds.put(R.id.memo_fl_tab_true, 17);
        sViewsWithIds.put(R.id.memo_ctl_true, 18);
        sViewsWithIds.put(R.id.memo_fix_vp, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MemoFragToolsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 20 covers the root at slot 0 plus the 19 mapped views numbered 1 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private MemoFragToolsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked, which matches onFieldChange never reporting a
        // change.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.zhpan.bannerview.BannerViewPager) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.compose.ui.platform.ComposeView) bindings[13]
            , (androidx.compose.ui.platform.ComposeView) bindings[7]
            , (androidx.compose.ui.platform.ComposeView) bindings[10]
            , (androidx.compose.ui.platform.ComposeView) bindings[8]
            , (com.selberen.library_common.ui.view.CustomTabLayout) bindings[15]
            , (com.selberen.library_common.ui.view.CustomTabLayout) bindings[18]
            , (androidx.viewpager.widget.ViewPager) bindings[19]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then stores this binding on the
        // root view so it can be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass through executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // In each method here, flags are read and written under this instance's lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so nothing is stored, yet any variableId is reported as
        // set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a pass just clears the flags; hasPendingBindings
            // then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
