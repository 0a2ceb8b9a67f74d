/*
 * Concrete binding for splash_activity_splash. The constructor maps the root and the
 * include_splash view into a two-slot array and wraps slot 1 with SplashIncludeSplashBinding.bind.
 * It then clears the root's tag and schedules a first rebind. No variables are bound, so
 * mDirtyFlags only records whether that rebind is still pending.
 */
package com.selberen.module_splash.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selberen.module_splash.R;

public class SplashActivitySplashBindingImpl extends SplashActivitySplashBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The view with this id goes to slot 1 of the bindings array, and slot 0 holds the root.
    sViewsWithIds.put(R.id.include_splash, 1);
  }
  @NonNull
  private final FrameLayout mboundView0;
  /**
   * Starts with every bit set, invalidateAll narrows it to 1, and executeBindings resets it to 0.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public SplashActivitySplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private SplashActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // If no view was found under include_splash, null is passed for includeSplash.
    super(bindingComponent, root, 0
        , (bindings[1] != null) ? com.selberen.module_splash.databinding.SplashIncludeSplashBinding.bind((android.view.View) bindings[1]) : null
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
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
        // Any nonzero value means executeBindings has not run since the last invalidateAll.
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
        mDirtyFlags = 0;
    }
  }

}
