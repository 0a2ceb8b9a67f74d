/*
 * Concrete binding for dtc_activity_mryy. The static table maps each child view ID to a slot in
 * the array that mapBindings fills from the inflated tree, and slot 0 is the root
 * GestureFrameLayout. The private constructor casts each slot into the matching superclass field.
 * No variables or observable fields are declared, so the dirty flag only records whether the first
 * bind has run.
 */
package com.selberen.module_daily_test_content.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selberen.library_common.ui.view.GestureFrameLayout;
import com.selberen.module_daily_test_content.R;

public class DtcActivityMryyBindingImpl extends DtcActivityMryyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the 12-element array from mapBindings. For example, dtc_iv_pre_date
        // is slot 11, which the constructor passes on as dtcIvPreDate.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dtc_ll_scroll, 1);
        sViewsWithIds.put(R.id.dtc_iv_thumb, 2);
        sViewsWithIds.put(R.id.dtc_iv_next_date, 3);
        sViewsWithIds.put(R.id.dtc_iv_back, 4);
        sViewsWithIds.put(R.id.dtc_tv_date, 5);
        sViewsWithIds.put(R.id.dtc_tv_content, 6);
        sViewsWithIds.put(R.id.dtc_tv_note, 7);
        sViewsWithIds.put(R.id.dtc_iv_like, 8);
        sViewsWithIds.put(R.id.dtc_tv_like_count, 9);
        sViewsWithIds.put(R.id.dtc_iv_share, 10);
        sViewsWithIds.put(R.id.dtc_iv_pre_date, 11);
    }

    public DtcActivityMryyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DtcActivityMryyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Arguments follow the superclass parameter
        // order, not slot order, which is why the indices jump around.
        super(bindingComponent, root, 0
            , (GestureFrameLayout) bindings[0]
            , (ImageView) bindings[4]
            , (ImageView) bindings[8]
            , (ImageView) bindings[3]
            , (ImageView) bindings[11]
            , (ImageView) bindings[10]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            );
        this.dtcGfl.setTag(null);
        // setRootTag ties this binding to root, and invalidateAll then queues the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single bit; any nonzero value means a bind is pending, and requestRebind
                // schedules it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variableId as set without storing anything.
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
            // No view is written; running the bind only clears the flag, so hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
