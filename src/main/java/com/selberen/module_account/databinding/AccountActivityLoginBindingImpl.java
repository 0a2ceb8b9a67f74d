/*
 * Locates the login layout's ten id-bearing views plus its root in one pass and keeps the
 * pending-binding state. The static table assigns each view id a slot, mapBindings fills those
 * slots from the tree, and the private constructor casts them into the superclass fields. Since
 * the layout declares neither variables nor observable fields, executeBindings only resets the
 * dirty flags.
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
import com.selberen.library_common.ui.view.CustomCheckBox;
import com.selberen.library_common.ui.view.CustomEditText;
import com.selberen.module_account.R;

public class AccountActivityLoginBindingImpl extends AccountActivityLoginBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lookup from view id to bindings slot; slots 1 to 10 are used and slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.account_iv_back, 1);
        sViewsWithIds.put(R.id.account_tv_login_tip, 2);
        sViewsWithIds.put(R.id.account_edt_phone, 3);
        sViewsWithIds.put(R.id.account_edt_verify, 4);
        sViewsWithIds.put(R.id.account_tv_send_verify, 5);
        sViewsWithIds.put(R.id.account_btn_login, 6);
        sViewsWithIds.put(R.id.account_iv_wxlogin, 7);
        sViewsWithIds.put(R.id.account_iv_huawei_login, 8);
        sViewsWithIds.put(R.id.account_ccb, 9);
        sViewsWithIds.put(R.id.account_tv_user_privacy, 10);
    }

    public AccountActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 slots are needed: ten views with ids and the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private AccountActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the static table, for example bindings[9] is the CustomCheckBox
        // account_ccb and bindings[10] the TextView account_tv_user_privacy.
        super(bindingComponent, root, 0, (CustomButton) bindings[6], (CustomCheckBox) bindings[9], (CustomEditText) bindings[3], (CustomEditText) bindings[4], (ImageView) bindings[1], (ImageView) bindings[8], (ImageView) bindings[7], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[10]);
        // Starts fully dirty; the invalidateAll call below then sets the single bit.
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag from the root after the mapper has matched it.
        this.mboundView0.setTag(null);
        // Ties this binding to the root view so the view can lead back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag the class uses.
            this.mDirtyFlags = 1L;
        }
        // Queues a rebind so executeBindings runs later.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings has cleared the flags.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since nothing observable is bound.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id while storing nothing, as no variables exist in the layout.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flags is the whole rebind, as no view values depend on data.
            this.mDirtyFlags = 0;
        }
    }
}
