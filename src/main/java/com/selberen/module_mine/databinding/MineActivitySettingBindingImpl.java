/*
 * Concrete binding for the settings layout. The public constructor asks
 * ViewDataBinding.mapBindings for a 12-slot array: slot 0 holds the root LinearLayout and slots 1
 * to 11 hold the ids listed in sViewsWithIds. The private constructor casts each slot and passes
 * it to the superclass in that class's parameter order. With no variables or expressions, binding
 * work reduces to setting and clearing one dirty bit.
 */
package com.selberen.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberen.module_mine.R;

public class MineActivitySettingBindingImpl extends MineActivitySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order the ids are registered here, and the private constructor
        // reads them back by the same numbers. Example: mine_btn_logout sits in slot 10 and
        // becomes the first view argument to the superclass.
        sViewsWithIds.put(R.id.mine_hbv_setting, 1);
        sViewsWithIds.put(R.id.mine_ccl_setting, 2);
        sViewsWithIds.put(R.id.mine_ll_bind_phone, 3);
        sViewsWithIds.put(R.id.mine_line_bind_phone, 4);
        sViewsWithIds.put(R.id.mine_ll_fontsize, 5);
        sViewsWithIds.put(R.id.mine_line_fontsize, 6);
        sViewsWithIds.put(R.id.mine_ll_user_protocol, 7);
        sViewsWithIds.put(R.id.mine_ll_privacy_policy, 8);
        sViewsWithIds.put(R.id.mine_ll_unregister_account, 9);
        sViewsWithIds.put(R.id.mine_btn_logout, 10);
        sViewsWithIds.put(R.id.mine_frag, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MineActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one root slot plus the 11 ids above. A smaller count would push indexes such as
        // bindings[11] out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MineActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked, which is consistent with
        // onFieldChange returning false for every change.
        super(bindingComponent, root, 0
            , (com.selberen.library_common.ui.view.CustomButton) bindings[10]
            , (com.selberen.library_common.ui.view.CustomContainerLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[11]
            , (com.selberen.library_common.ui.view.HeaderBarView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Slot 0 holds the root LinearLayout. Its tag is cleared, and setRootTag then attaches
        // this binding to the root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Moves the all-ones initial flags down to the single used bit and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone marks a pending rebind. hasPendingBindings reports it until
                // executeBindings resets the flags.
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
            // Only resets the flags; no view values depend on expressions, so a rebind changes no
            // view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
