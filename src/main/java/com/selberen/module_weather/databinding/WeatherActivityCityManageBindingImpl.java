/*
 * Concrete binding for the city-manage layout, whose root is a LinearLayout. mapBindings fills a
 * three-slot array: the root at 0, the header bar at 1 and the list at 2. The constructor casts
 * those slots into the parent's fields. There are no variables, so executeBindings only resets the
 * dirty flag that invalidateAll sets.
 */
package com.selberen.module_weather.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberen.module_weather.R;

public class WeatherActivityCityManageBindingImpl extends WeatherActivityCityManageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These slot numbers are the indexes read in the private constructor below.
    sViewsWithIds.put(R.id.weather_hbv, 1);
    sViewsWithIds.put(R.id.weather_rcv_manage, 2);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public WeatherActivityCityManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the array length, one root plus the two id'd views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private WeatherActivityCityManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[1] must be the HeaderBarView and bindings[2] the RecyclerView, matching the map
    // above.
    super(bindingComponent, root, 0
      , (com.selberen.library_common.ui.view.HeaderBarView) bindings[1]
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only dirty bit, and requestRebind schedules executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every id is accepted and nothing is stored, since the layout has no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields are registered, so this always reports no change.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Resetting the flag to 0 is all the rebind does, so hasPendingBindings then returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
