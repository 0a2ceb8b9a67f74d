/*
 * Concrete binding for the shengliqi layout. The public constructor asks
 * ViewDataBinding.mapBindings for a 9-slot array: slot 0 holds the root LinearLayout and slots 1
 * to 8 hold the ids in sViewsWithIds. The private constructor casts each slot into the
 * superclass's alphabetical parameter order. No variables or expressions exist, so rebinding only
 * sets and clears a single dirty bit.
 */
package com.selberen.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberen.module_mine.R;

public class MineActivityShengliqiBindingImpl extends MineActivityShengliqiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow registration order here and are read back by the private
        // constructor. Example: mine_hbv in slot 1 becomes the fourth view argument, after the
        // button, calendar and ComposeView.
        sViewsWithIds.put(R.id.mine_hbv, 1);
        sViewsWithIds.put(R.id.mine_iv_pre_date, 2);
        sViewsWithIds.put(R.id.mine_tv_cur_date, 3);
        sViewsWithIds.put(R.id.mine_iv_next_date, 4);
        sViewsWithIds.put(R.id.mine_tv_back_today, 5);
        sViewsWithIds.put(R.id.mine_cldv, 6);
        sViewsWithIds.put(R.id.mine_cpv_input, 7);
        sViewsWithIds.put(R.id.mine_btn_start, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MineActivityShengliqiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is one root slot plus the 8 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MineActivityShengliqiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed. Each cast must match the widget type
        // declared in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.selberen.library_common.ui.view.CustomButton) bindings[8]
            , (com.selberen.library_calendar.calendarview.CalendarView) bindings[6]
            , (androidx.compose.ui.platform.ComposeView) bindings[7]
            , (com.selberen.library_common.ui.view.HeaderBarView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is the root LinearLayout. Its tag is cleared before setRootTag attaches this
        // binding to it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to the one bit used and requests the first binding
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // hasPendingBindings returns true while this bit is set.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            // Clearing the flags is the entire binding pass, since no view value depends on an
            // expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
