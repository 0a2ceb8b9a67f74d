/*
 * Concrete binding for the unregister layout. It finds the sixteen mapped views plus the root in
 * one pass over the view tree and hands them, cast to their types, to the parent constructor. The
 * layout declares no variables and observes no fields. The dirty-flag cycle therefore only records
 * that a first binding pass is pending, and clears that mark once the pass runs.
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
import com.selberen.library_common.ui.view.CustomEditText;
import com.selberen.module_account.R;

public class AccountActivityUnregisterBindingImpl extends AccountActivityUnregisterBinding {
    /**
     * Null because the layout includes no other layouts, so mapBindings has none to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, so 16 ids plus the root give an array size of 17.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    static {
        // Slot numbers here must match the array indexes used in the private constructor. For
        // example, R.id.account_btn_unregister goes to slot 14, and bindings[14] becomes
        // accountBtnUnregister, the first view argument.
        sViewsWithIds.put(R.id.account_iv_back, 1);
        sViewsWithIds.put(R.id.account_tv_title, 2);
        sViewsWithIds.put(R.id.account_ll_explain, 3);
        sViewsWithIds.put(R.id.account_ll_type_phone, 4);
        sViewsWithIds.put(R.id.account_ll_type_wx, 5);
        sViewsWithIds.put(R.id.account_ll_type_huawei, 6);
        sViewsWithIds.put(R.id.account_tv_tip, 7);
        sViewsWithIds.put(R.id.account_btn_unregister_explain, 8);
        sViewsWithIds.put(R.id.account_ll_verify, 9);
        sViewsWithIds.put(R.id.account_tv2, 10);
        sViewsWithIds.put(R.id.account_edt_phone, 11);
        sViewsWithIds.put(R.id.account_edt_verify, 12);
        sViewsWithIds.put(R.id.account_tv_send_verify, 13);
        sViewsWithIds.put(R.id.account_btn_unregister, 14);
        sViewsWithIds.put(R.id.account_ll_unregister_success, 15);
        sViewsWithIds.put(R.id.account_btn_unregister_success, 16);
    }

    public AccountActivityUnregisterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and puts each view whose id is in sViewsWithIds at
        // its slot. A view missing from the layout leaves its slot null, so the matching field is
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private AccountActivityUnregisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows sViewsWithIds, not field order.
        super(bindingComponent, root, 0, (CustomButton) bindings[14], (CustomButton) bindings[8], (CustomButton) bindings[16], (CustomEditText) bindings[11], (CustomEditText) bindings[12], (ImageView) bindings[1], (LinearLayout) bindings[3], (LinearLayout) bindings[6], (LinearLayout) bindings[4], (LinearLayout) bindings[5], (LinearLayout) bindings[15], (LinearLayout) bindings[9], (TextView) bindings[10], (TextView) bindings[13], (TextView) bindings[7], (TextView) bindings[2]);
        // Every bit starts set. invalidateAll below narrows this to the single flag the layout
        // uses.
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag from the root, and setRootTag then ties this binding to the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules executeBindings instead of running it, so hasPendingBindings stays true until
        // that pass runs.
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
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables. Any id is accepted and nothing is stored.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
