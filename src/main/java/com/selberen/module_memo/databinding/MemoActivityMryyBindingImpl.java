/*
 * Concrete binding for memo_activity_mryy. mapBindings fills a 12-slot array from the root, guided
 * by an id-to-slot table, and the constructor casts each slot into the parent's fields. Here the
 * root in slot 0 is itself the public memoGfl field, so no separate root field exists. The dirty
 * flag is set by invalidateAll and cleared by executeBindings, with no view updates in between.
 */
package com.selberen.module_memo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selberen.module_memo.R;

public class MemoActivityMryyBindingImpl extends MemoActivityMryyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 1 to 11. memo_ll_scroll at slot 1 becomes memoLlScroll, and
        // memo_iv_pre_date, added last at slot 11, becomes memoIvPreDate.
        sViewsWithIds.put(R.id.memo_ll_scroll, 1);
        sViewsWithIds.put(R.id.memo_iv_thumb, 2);
        sViewsWithIds.put(R.id.memo_iv_next_date, 3);
        sViewsWithIds.put(R.id.memo_iv_back, 4);
        sViewsWithIds.put(R.id.memo_tv_date, 5);
        sViewsWithIds.put(R.id.memo_tv_content, 6);
        sViewsWithIds.put(R.id.memo_tv_note, 7);
        sViewsWithIds.put(R.id.memo_iv_like, 8);
        sViewsWithIds.put(R.id.memo_tv_like_count, 9);
        sViewsWithIds.put(R.id.memo_iv_share, 10);
        sViewsWithIds.put(R.id.memo_iv_pre_date, 11);
    }

    public MemoActivityMryyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 is the root's slot 0 plus the eleven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MemoActivityMryyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root and is cast to GestureFrameLayout for memoGfl, so the cast
        // throws if the layout's root is another type. The remaining arguments follow the parent's
        // field order, not slot order.
        super(bindingComponent, root, 0
            , (com.selberen.library_common.ui.view.GestureFrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // memoGfl is the root, so its plain tag is cleared here before setRootTag stores this
        // binding on it.
        this.memoGfl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 serves as the flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The value is read under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Nothing is kept; the result is true for any variableId.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The rebind only clears the flag, because no expressions are bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
