/*
 * Concrete binding for home_activity_wzzx, a layout with no variables or observed fields.
 * mapBindings walks the inflated tree once and fills a four-slot array: slot 0 is the root, and
 * slots 1 to 3 are placed through sViewsWithIds. The constructor hands those views to the base
 * class. mDirtyFlags records whether a rebind is pending: invalidateAll sets bit 0 and
 * executeBindings clears it, which is the only work a rebind does here.
 */
package com.selberen.module_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selberen.module_home.R;

public class HomeActivityWzzxBindingImpl extends HomeActivityWzzxBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; the array size of 4 given to
        // mapBindings covers slot 0 for the root plus these three.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.home_hbv, 1);
        sViewsWithIds.put(R.id.home_ctl, 2);
        sViewsWithIds.put(R.id.home_vp, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HomeActivityWzzxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must run before this() so the found views can be passed up to the final
        // fields of the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeActivityWzzxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing is observed; the slots are cast in the base
        // constructor's order, tab layout from slot 2, header from slot 1 and pager from slot 3.
        super(bindingComponent, root, 0
            , (com.selberen.library_common.ui.view.CustomTabLayout) bindings[2]
            , (com.selberen.library_common.ui.view.HeaderBarView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked the root for mapping; setRootTag then stores this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; setting it marks the binding stale, and requestRebind
                // schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag value, including the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as set while storing nothing, since no variable is declared
        // for this layout.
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
            // With no variables or expressions, clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
