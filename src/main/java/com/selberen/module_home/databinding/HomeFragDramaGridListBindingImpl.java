/*
 * Implements the binding for the drama grid list layout with no variables or observed fields, so
 * its bind cycle only clears a dirty flag. The public constructor collects the views into a
 * two-slot array and passes them to the base constructor. Index 0 holds the root refresh layout
 * and index 1 the recycler view.
 */
package com.selberen.module_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selberen.library_business.ui.view.CustomDisableNestedScrollRecyclerView;
import com.selberen.module_home.R;

public class HomeFragDramaGridListBindingImpl extends HomeFragDramaGridListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps home_rcv to slot 1 of the array that mapBindings fills; the root takes slot 0 and
        // is not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_rcv, 1);
    }
    /**
     * A nonzero value means a rebind is pending; the field starts with every bit set and is reset
     * to a single bit by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public HomeFragDramaGridListBindingImpl(@NonNull DataBindingComponent bindingComponent,  @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HomeFragDramaGridListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CustomDisableNestedScrollRecyclerView) bindings[1]
            , (SmartRefreshLayout) bindings[0]
            );
        // Clears the tag that the layout set on the root for the library's lookup, then setRootTag
        // links this binding to the root view.
        this.homeSrl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings()  {
        // There is nothing to apply, so executing bindings only clears the flags, after which
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
