/*
 * Binds a layout rooted at a FrameLayout to the typed view fields of its parent binding class,
 * with no variables or expressions to evaluate. A static table gives each of ten view ids a slot
 * from 1 to 10 in an 11-slot array, and slot 0 holds the root. The constructor fills that array
 * through mapBindings, passes the cast views to the superclass, and then marks the binding dirty
 * so that a rebind is requested. executeBindings only clears the dirty flag, and
 * hasPendingBindings reads the same flag.
 */
package com.selberen.module_memo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.selberen.module_memo.R;
import com.selberen.module_memo.ui.view.WoodenFishView;

public class MemoActivityQmyBindingImpl extends MemoActivityQmyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the view's slot in the bindings array, and the constructor reads it back
        // with the matching cast. For example, memo_wfv maps to 2, and bindings[2] becomes the
        // WoodenFishView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.memo_svga, 1);
        sViewsWithIds.put(R.id.memo_wfv, 2);
        sViewsWithIds.put(R.id.memo_view_strike, 3);
        sViewsWithIds.put(R.id.memo_tv_today_gongde, 4);
        sViewsWithIds.put(R.id.memo_tv_total_gongde, 5);
        sViewsWithIds.put(R.id.memo_tv_max_strike, 6);
        sViewsWithIds.put(R.id.memo_iv_music, 7);
        sViewsWithIds.put(R.id.memo_tv_rank, 8);
        sViewsWithIds.put(R.id.memo_ll_achivment, 9);
        sViewsWithIds.put(R.id.memo_ll_rank, 10);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public MemoActivityQmyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the array size: slot 0 for the root plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MemoActivityQmyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observed local fields, which matches onFieldChange never reporting a
        // change.
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[10]
            , (SVGAImageView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (View) bindings[3]
            , (WoodenFishView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // This clears the root's tag before setRootTag tags the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The binding starts dirty, so the first executeBindings pass runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the single bit 0x1 is used, because this layout has nothing else to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from construction until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // The reset holds the same lock as invalidateAll and hasPendingBindings, so a flag set
            // during a rebind is not lost between the read and the write.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
