/*
 * Concrete binding for the user info layout. One pass over the view tree fills a ten-slot array,
 * with slot 0 holding the root LinearLayout, and each slot is cast to its field's type. With no
 * variables and no observed fields, binding consists only of clearing the pending flag set at
 * construction.
 */
package com.selberen.module_account.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.library_common.ui.view.CustomContainerLayout;
import com.selberen.module_account.R;

public class AccountActivityUserinfoBindingImpl extends AccountActivityUserinfoBinding {
    /**
     * No included layouts, so mapBindings resolves only the ids listed below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, so 9 ids plus the root give an array size of 10.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    static {
        // Example: account_iv_back goes to slot 1, and the parent constructor receives bindings[1]
        // as accountIvBack. A view of another type in that slot would fail the cast.
        sViewsWithIds.put(R.id.account_iv_back, 1);
        sViewsWithIds.put(R.id.account_ccl_modify_avatar, 2);
        sViewsWithIds.put(R.id.account_iv_avatar, 3);
        sViewsWithIds.put(R.id.account_iv_vip, 4);
        sViewsWithIds.put(R.id.account_ll_modify_nickname, 5);
        sViewsWithIds.put(R.id.account_tv_nickName, 6);
        sViewsWithIds.put(R.id.account_ll_modify_phone, 7);
        sViewsWithIds.put(R.id.account_tv_phone, 8);
        sViewsWithIds.put(R.id.account_btn_logout, 9);
    }

    public AccountActivityUserinfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 is the array length, one more than the highest slot, which is 9 for the logout
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private AccountActivityUserinfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows sViewsWithIds, not field order.
        super(bindingComponent, root, 0, (CustomButton) bindings[9], (CustomContainerLayout) bindings[2], (ImageView) bindings[3], (ImageView) bindings[1], (ImageView) bindings[4], (LinearLayout) bindings[5], (LinearLayout) bindings[7], (TextView) bindings[6], (TextView) bindings[8]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared, and setRootTag records this binding on the root so a
        // later lookup from the root finds this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set, since it schedules the first binding pass on this object.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings resets the flags to zero.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
