/*
 * Concrete binding for mine_activity_userinfo. mapBindings walks the inflated tree into a
 * nine-slot array, with the root at slot 0 and the eight views with ids at slots 1 to 8 as listed
 * in sViewsWithIds. Those views are passed to the parent's fields. The binding has no variables or
 * observed fields, so its only state is one dirty bit: invalidateAll sets it and executeBindings
 * clears it.
 */
package com.selberen.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selberen.module_mine.R;

public class MineActivityUserinfoBindingImpl extends MineActivityUserinfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root and has
        // no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mine_ccl_modify_avatar, 1);
        sViewsWithIds.put(R.id.mine_iv_avatar, 2);
        sViewsWithIds.put(R.id.mine_iv_vip, 3);
        sViewsWithIds.put(R.id.mine_ll_modify_nickname, 4);
        sViewsWithIds.put(R.id.mine_tv_nickName, 5);
        sViewsWithIds.put(R.id.mine_ll_modify_phone, 6);
        sViewsWithIds.put(R.id.mine_tv_phone, 7);
        sViewsWithIds.put(R.id.mine_btn_logout, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MineActivityUserinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: the root plus eight views with ids. sIncludes is null because no
        // included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MineActivityUserinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields. Each cast follows the slot map, e.g. bindings[8] is the view with
        // id mine_btn_logout.
        super(bindingComponent, root, 0
            , (com.selberen.library_common.ui.view.CustomButton) bindings[8]
            , (com.selberen.library_common.ui.view.CustomContainerLayout) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has read it. setRootTag then tags the root with
        // this binding so later lookups of that view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the dirty flags from all ones to 0x1 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until the next executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a pass does; there are no expressions, so no views change.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
