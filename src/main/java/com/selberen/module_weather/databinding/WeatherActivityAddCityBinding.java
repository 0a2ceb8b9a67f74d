/*
 * Abstract data binding for the add-city screen. It holds final references to the search container
 * and its edit field, the header bar, the get-location row and its name text, and two
 * RecyclerViews for hot cities and search results. The inflate overloads inflate
 * R.layout.weather_activity_add_city through ViewDataBinding.inflateInternal. The bind overloads
 * wrap a view already inflated from that layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). WeatherActivityAddCityBindingImpl extends this class and
 * supplies the looked-up views to the protected constructor.
 */
package com.selberen.module_weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selberen.library_common.ui.view.CustomContainerLayout;
import com.selberen.library_common.ui.view.CustomEditText;
import com.selberen.library_common.ui.view.HeaderBarView;
import com.selberen.module_weather.R;

public abstract class WeatherActivityAddCityBinding extends ViewDataBinding {
  @NonNull
  public final CustomContainerLayout weatherCclSearch;

  @NonNull
  public final CustomEditText weatherEdtSearch;

  @NonNull
  public final HeaderBarView weatherHbv;

  @NonNull
  public final LinearLayout weatherLlGetLocation;

  @NonNull
  public final RecyclerView weatherRcvHotCitys;

  @NonNull
  public final RecyclerView weatherRcvSearchCity;

  @NonNull
  public final TextView weatherTvGetLocationName;

  /**
   * The views are assigned once and never change after construction.
   * WeatherActivityAddCityBindingImpl passes 0 for _localFieldCount, which matches its
   * onFieldChange reacting to no field.
   */
  protected WeatherActivityAddCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomContainerLayout weatherCclSearch, CustomEditText weatherEdtSearch,
      HeaderBarView weatherHbv, LinearLayout weatherLlGetLocation, RecyclerView weatherRcvHotCitys,
      RecyclerView weatherRcvSearchCity, TextView weatherTvGetLocationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.weatherCclSearch = weatherCclSearch;
    this.weatherEdtSearch = weatherEdtSearch;
    this.weatherHbv = weatherHbv;
    this.weatherLlGetLocation = weatherLlGetLocation;
    this.weatherRcvHotCitys = weatherRcvHotCitys;
    this.weatherRcvSearchCity = weatherRcvSearchCity;
    this.weatherTvGetLocationName = weatherTvGetLocationName;
  }

  @NonNull
  public static WeatherActivityAddCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called, so this
    // behaves like passing null to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeatherActivityAddCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is typed as this class, so the layout id must belong to this binding; the same id
    // is used in every overload below.
    return ViewDataBinding.<WeatherActivityAddCityBinding>inflateInternal(inflater, R.layout.weather_activity_add_city, root, attachToRoot, component);
  }

  @NonNull
  public static WeatherActivityAddCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument form, so the layout is inflated without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeatherActivityAddCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<WeatherActivityAddCityBinding>inflateInternal(inflater, R.layout.weather_activity_add_city, null, false, component);
  }

  public static WeatherActivityAddCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeatherActivityAddCityBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind matches view against the add-city layout id. The cast only succeeds for
    // a view inflated from that layout.
    return (WeatherActivityAddCityBinding)bind(component, view, R.layout.weather_activity_add_city);
  }
}
