/*
 * Concrete binding for the weather fragment layout. sViewsWithIds assigns slots 1 to 12 to id'd
 * views, mapBindings fills a 13-slot array with the root FrameLayout at slot 0, and the
 * constructor casts every slot into the parent's fields. Unlike the other Impl classes, it has no
 * separate root field, because the root is weatherFlParent. The layout has no variables, so the
 * only state is the dirty flag, which invalidateAll sets and executeBindings clears.
 */
package com.selberen.module_weather.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberen.module_weather.R;

public class WeatherFragmentWeatherBindingImpl extends WeatherFragmentWeatherBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot order here sets the array indexes read by the private constructor; slot 0 is reserved
    // for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.weather_vp, 1);
    sViewsWithIds.put(R.id.weather_ll_top, 2);
    sViewsWithIds.put(R.id.weather_ll_top_click, 3);
    sViewsWithIds.put(R.id.weather_iv_add_city, 4);
    sViewsWithIds.put(R.id.weather_tv_address, 5);
    sViewsWithIds.put(R.id.weather_iv_share, 6);
    sViewsWithIds.put(R.id.weather_cpv_indicator, 7);
    sViewsWithIds.put(R.id.weather_fl_advert_text_only, 8);
    sViewsWithIds.put(R.id.weather_native_ad_container, 9);
    sViewsWithIds.put(R.id.weather_tv_advert_text_only, 10);
    sViewsWithIds.put(R.id.weather_iv_advert_text_only_close, 11);
    sViewsWithIds.put(R.id.weather_fl_advert_banner_container, 12);
  }

  public WeatherFragmentWeatherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the array length, one root plus twelve id'd views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private WeatherFragmentWeatherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the parent constructor, not the slots. For example, the ComposeView
    // comes first but reads bindings[7], and weatherFlParent reads bindings[0], the root.
    super(bindingComponent, root, 0
      , (androidx.compose.ui.platform.ComposeView) bindings[7]
      , (android.widget.FrameLayout) bindings[12]
      , (android.widget.FrameLayout) bindings[8]
      , (android.widget.FrameLayout) bindings[0]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.ImageView) bindings[11]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.LinearLayout) bindings[2]
      , (android.widget.LinearLayout) bindings[3]
      , (com.qq.e.ads.nativ.widget.NativeAdContainer) bindings[9]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[10]
      , (androidx.viewpager.widget.ViewPager) bindings[1]
      );
    // The root is already held as weatherFlParent, so its tag is cleared through that field before
    // setRootTag stores this binding on root.
    this.weatherFlParent.setTag(null);
    setRootTag(root);
    // Queues the first rebind, so hasPendingBindings is true until it runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the single dirty bit this layout uses.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The field starts with all bits set, so this is true from construction until
      // executeBindings runs.
      return mDirtyFlags != 0;
    }
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id and stores nothing; the layout declares no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // No view values are bound here; zeroing the flags completes the rebind.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
