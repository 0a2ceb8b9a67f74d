/*
 * Concrete binding for the add-city layout. sViewsWithIds gives each id'd view a slot in the array
 * that mapBindings fills, and the constructor casts those slots into the parent's fields. The
 * layout has no variables and observes no fields, so mDirtyFlags only records whether a rebind is
 * pending. invalidateAll sets the flag and schedules a rebind, and executeBindings clears it.
 */
package com.selberen.module_weather.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberen.module_weather.R;

public class WeatherActivityAddCityBindingImpl extends WeatherActivityAddCityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root FrameLayout, so the id'd views take slots 1 to 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.weather_hbv, 1);
    sViewsWithIds.put(R.id.weather_ccl_search, 2);
    sViewsWithIds.put(R.id.weather_edt_search, 3);
    sViewsWithIds.put(R.id.weather_ll_get_location, 4);
    sViewsWithIds.put(R.id.weather_tv_get_location_name, 5);
    sViewsWithIds.put(R.id.weather_rcv_hot_citys, 6);
    sViewsWithIds.put(R.id.weather_rcv_search_city, 7);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public WeatherActivityAddCityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the array length, one root plus seven id'd views; a slot number of 8 or more would not
    // fit.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private WeatherActivityAddCityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match a slot above; for example, weather_edt_search was put at 3, so
    // bindings[3] becomes the CustomEditText argument.
    super(bindingComponent, root, 0
      , (com.selberen.library_common.ui.view.CustomContainerLayout) bindings[2]
      , (com.selberen.library_common.ui.view.CustomEditText) bindings[3]
      , (com.selberen.library_common.ui.view.HeaderBarView) bindings[1]
      , (android.widget.LinearLayout) bindings[4]
      , (androidx.recyclerview.widget.RecyclerView) bindings[6]
      , (androidx.recyclerview.widget.RecyclerView) bindings[7]
      , (android.widget.TextView) bindings[5]
      );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the root's own tag. setRootTag then stores this binding on root, so later binding
    // lookups on that view return it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty at construction, so a rebind is queued before first use.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is ever used, because the layout has a single invalidation bit.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction, since the field starts with all bits set, until executeBindings
      // sets it to 0.
      return mDirtyFlags != 0;
    }
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id and stores nothing; the layout declares no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is registered, so there is no change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to write into the views, so clearing the flags is the whole rebind.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
