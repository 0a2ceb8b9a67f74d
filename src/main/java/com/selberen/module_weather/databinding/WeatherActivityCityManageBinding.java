/*
 * Abstract data binding for the city-management layout. It holds the header bar and the
 * RecyclerView of managed cities. The inflate overloads inflate
 * R.layout.weather_activity_city_manage through ViewDataBinding.inflateInternal, and bind wraps a
 * view already inflated from it. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). WeatherActivityCityManageBindingImpl extends it and
 * passes in the found views.
 */
package com.selberen.module_weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selberen.library_common.ui.view.HeaderBarView;
import com.selberen.module_weather.R;

public abstract class WeatherActivityCityManageBinding extends ViewDataBinding {
  @NonNull
  public final HeaderBarView weatherHbv;

  @NonNull
  public final RecyclerView weatherRcvManage;

  /**
   * Both views are set once; WeatherActivityCityManageBindingImpl passes 0 for _localFieldCount.
   */
  protected WeatherActivityCityManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeaderBarView weatherHbv, RecyclerView weatherRcvManage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.weatherHbv = weatherHbv;
    this.weatherRcvManage = weatherRcvManage;
  }

  @NonNull
  public static WeatherActivityCityManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeatherActivityCityManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned object is cast to this class, so the layout id must map to this binding.
    return ViewDataBinding.<WeatherActivityCityManageBinding>inflateInternal(inflater, R.layout.weather_activity_city_manage, root, attachToRoot, component);
  }

  @NonNull
  public static WeatherActivityCityManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeatherActivityCityManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places getRoot() into a container.
    return ViewDataBinding.<WeatherActivityCityManageBinding>inflateInternal(inflater, R.layout.weather_activity_city_manage, null, false, component);
  }

  public static WeatherActivityCityManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeatherActivityCityManageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from the city-manage layout.
    return (WeatherActivityCityManageBinding)bind(component, view, R.layout.weather_activity_city_manage);
  }
}
