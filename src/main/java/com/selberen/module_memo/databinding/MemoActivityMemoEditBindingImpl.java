/*
 * Concrete binding for the memo edit layout. A static table maps ten view ids to array slots,
 * mapBindings fills the array from the root, and the constructor casts each slot into the parent's
 * typed fields. The root LinearLayout sits in slot 0 and is kept privately. With no variables or
 * observed fields, the dirty flag is set by invalidateAll and cleared by executeBindings, and no
 * view is changed in between.
 */
package com.selberen.module_memo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selberen.module_memo.R;

public class MemoActivityMemoEditBindingImpl extends MemoActivityMemoEditBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run in order from memo_hbv at 1 to memo_iv_arrow2 at 10. The constructor casts by
        // slot, so memo_edt_title at slot 2 becomes memoEdtTitle and memo_edt_content at slot 4
        // becomes memoEdtContent.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.memo_hbv, 1);
        sViewsWithIds.put(R.id.memo_edt_title, 2);
        sViewsWithIds.put(R.id.memo_tv_time, 3);
        sViewsWithIds.put(R.id.memo_edt_content, 4);
        sViewsWithIds.put(R.id.memo_cl_remind_time, 5);
        sViewsWithIds.put(R.id.memo_tv_remind_time, 6);
        sViewsWithIds.put(R.id.memo_iv_arrow1, 7);
        sViewsWithIds.put(R.id.memo_cl_remind_setting, 8);
        sViewsWithIds.put(R.id.memo_tv_remind_setting, 9);
        sViewsWithIds.put(R.id.memo_iv_arrow2, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MemoActivityMemoEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 covers slot 0 for the root plus the ten ids, so it must change whenever the
        // table does.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MemoActivityMemoEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent's parameter order; slots 8 and 5 both hold
        // ConstraintLayout, so swapping them would not fail a cast.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.selberen.library_common.ui.view.CustomEditText) bindings[4]
            , (com.selberen.library_common.ui.view.CustomEditText) bindings[2]
            , (com.selberen.library_common.ui.view.HeaderBarView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is the root, which has no public field, so it is kept here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root's plain tag is cleared first, and then the binding is stored on the root for
        // later lookup from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used as the flag.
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
            // Nothing is stored; any variableId is answered with true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, since no expressions are bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
