/*
 * Finds the bind-phone layout's views once, hands them to the superclass and keeps the dirty-flag
 * bookkeeping the runtime expects. mapBindings walks the view tree and fills an array whose slots
 * follow sViewsWithIds, and the private constructor casts each slot to its view type. The layout
 * has no variables or observed fields, so a rebind only clears the flags.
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
import com.selberen.library_common.ui.view.CustomEditText;
import com.selberen.module_account.R;

public class AccountActivityBindPhoneBindingImpl extends AccountActivityBindPhoneBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view id to slot index in the bindings array; slot 0 is kept for the root LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.account_iv_back, 1);
        sViewsWithIds.put(R.id.account_tv_title, 2);
        sViewsWithIds.put(R.id.account_ccl_origin_phone, 3);
        sViewsWithIds.put(R.id.account_edt_origin_phone, 4);
        sViewsWithIds.put(R.id.account_edt_phone, 5);
        sViewsWithIds.put(R.id.account_edt_verify, 6);
        sViewsWithIds.put(R.id.account_tv_send_verify, 7);
        sViewsWithIds.put(R.id.account_btn_bind, 8);
    }

    public AccountActivityBindPhoneBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array size 9 is the eight id slots plus the root; adding a view id means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AccountActivityBindPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are read by slot, for example bindings[8] is account_btn_bind and bindings[1]
        // is account_iv_back, in the order the superclass constructor declares.
        super(bindingComponent, root, 0, (CustomButton) bindings[8], (CustomContainerLayout) bindings[3], (CustomEditText) bindings[4], (CustomEditText) bindings[5], (CustomEditText) bindings[6], (ImageView) bindings[1], (TextView) bindings[7], (TextView) bindings[2]);
        // All bits are set here until invalidateAll narrows the flags to 1.
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root once it has served to find this binding.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be fetched from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id and ignores the value, since the layout binds no variables.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is written to the views, so only the pending state is cleared.
            this.mDirtyFlags = 0;
        }
    }
}
