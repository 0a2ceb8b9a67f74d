/*
 * Concrete binding that maps the layout's views into an array once and casts each slot into the
 * parent's typed fields. It then follows the ViewDataBinding dirty-flag protocol. There are no
 * variables and no observed fields, so a rebind only clears the flag and changes nothing in the
 * views.
 */
package com.selberen.module_memo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selberen.module_memo.R;

public class MemoActivityFlyFlowerLanternBindingImpl extends MemoActivityFlyFlowerLanternBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is paired with the array slot that mapBindings fills, and the constructor casts
        // by slot. For example, memo_ccl_my_desire goes to slot 3, and bindings[3] becomes
        // memoCclMyDesire.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.memo_iv_fhd_explain, 1);
        sViewsWithIds.put(R.id.memo_fl_fly_first_lantern, 2);
        sViewsWithIds.put(R.id.memo_ccl_my_desire, 3);
        sViewsWithIds.put(R.id.memo_flv, 4);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public MemoActivityFlyFlowerLanternBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is slot 0 for the root plus the four ids above, so it must grow if an id is
        // added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MemoActivityFlyFlowerLanternBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.selberen.library_common.ui.view.CustomContainerLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (com.selberen.module_memo.ui.view.FlowerLanternView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag after mapping. setRootTag then stores this binding on the
        // root, so it can later be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used, and any non-zero value means a rebind is pending.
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
            // Nothing is stored; the result is true for any variableId and variable.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings return false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
