/*
 * Concrete binding for mine_activity_yszs that locates the layout's views once by id and hands
 * them to the parent's final fields. It runs a minimal dirty-flag cycle because this layout
 * declares no variables and no observable fields. The constructor fills a slot array through
 * mapBindings, then marks itself dirty with invalidateAll, which schedules a rebind.
 * executeBindings only clears the flags, so hasPendingBindings turns false after the first pass.
 */
package com.selberen.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selberen.module_mine.R;

public class MineActivityYszsBindingImpl extends MineActivityYszsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array. Slot 0 is the root, so
        // numbering starts at 1 and mapBindings is asked for 6 slots.
        sViewsWithIds.put(R.id.mine_ll_top, 1);
        sViewsWithIds.put(R.id.mine_iv_back, 2);
        sViewsWithIds.put(R.id.mine_ccl_search, 3);
        sViewsWithIds.put(R.id.mine_ctl, 4);
        sViewsWithIds.put(R.id.mine_vp, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MineActivityYszsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the chained constructor, so every view already exists when it is
        // cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MineActivityYszsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange never has anything to observe. The index order must
        // match sViewsWithIds: R.id.mine_ccl_search was put at 3, so bindings[3] becomes
        // mineCclSearch.
        super(bindingComponent, root, 0
            , (com.selberen.library_common.ui.view.CustomContainerLayout) bindings[3]
            , (com.selberen.library_common.ui.view.CustomTabLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the library used to recognise this view while mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. Setting it makes hasPendingBindings report true until
                // executeBindings runs.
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
        boolean variableSet = true;
            // The layout has no variables, so any id is reported as accepted and nothing is
            // stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
