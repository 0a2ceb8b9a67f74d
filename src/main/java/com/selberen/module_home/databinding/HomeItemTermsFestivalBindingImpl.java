/*
 * Concrete binding for home_item_terms_festival that declares no variables and observes no fields,
 * so its binding pass only clears a dirty flag. The constructor maps the view tree into an
 * eight-slot array through an ID-to-slot table. It passes slots 1 to 7 to the parent's fields and
 * keeps slot 0 as the root. invalidateAll sets the flag and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is nonzero.
 */
package com.selberen.module_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selberen.module_home.R;

public class HomeItemTermsFestivalBindingImpl extends HomeItemTermsFestivalBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child view ID to its index in the bindings array. Index 0 is taken by the
        // root, which is why mapBindings is asked for 8 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.home_ccl_month_day, 1);
        sViewsWithIds.put(R.id.home_tv_day, 2);
        sViewsWithIds.put(R.id.home_tv_month, 3);
        sViewsWithIds.put(R.id.home_tv_festival_name, 4);
        sViewsWithIds.put(R.id.home_tv_juli, 5);
        sViewsWithIds.put(R.id.home_tv_day_offset, 6);
        sViewsWithIds.put(R.id.home_tv_tian, 7);
    }
    // views
    @NonNull
    private final com.selberen.library_common.ui.view.CustomContainerLayout mboundView0;

    public HomeItemTermsFestivalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeItemTermsFestivalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order. For example,
        // homeTvDayOffset is slot 6 but is the third view argument. Changing the table means these
        // indexes must change to match.
        super(bindingComponent, root, 0
            , (com.selberen.library_common.ui.view.CustomContainerLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (com.selberen.library_common.ui.view.CustomContainerLayout) bindings[0];
        // Clears the root's tag, which held the layout tag used to find this binding; setRootTag
        // then stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only bit this binding uses. Setting it replaces the all-ones initial
                // value.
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
        // With no variables declared, any ID is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // With no observable fields, no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views. Clearing the flag under the lock makes
            // hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
