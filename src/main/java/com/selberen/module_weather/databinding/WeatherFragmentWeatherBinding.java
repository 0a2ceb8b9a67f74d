/*
 * Abstract data binding for the main weather fragment layout. It holds a ViewPager of pages and a
 * top bar with add-city, address and share views. It also holds a ComposeView indicator, a
 * text-only advert row with close icon inside a NativeAdContainer, and a banner container. The
 * inflate overloads inflate R.layout.weather_fragment_weather through
 * ViewDataBinding.inflateInternal, and bind wraps an already inflated view of that layout. Forms
 * without a component use DataBindingUtil.getDefaultComponent(). WeatherFragmentWeatherBindingImpl
 * extends this class and passes the views found by id to the protected constructor.
 */
package com.selberen.module_weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.selberen.module_weather.R;

public abstract class WeatherFragmentWeatherBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView weatherCpvIndicator;

  @NonNull
  public final FrameLayout weatherFlAdvertBannerContainer;

  @NonNull
  public final FrameLayout weatherFlAdvertTextOnly;

  @NonNull
  public final FrameLayout weatherFlParent;

  @NonNull
  public final ImageView weatherIvAddCity;

  @NonNull
  public final ImageView weatherIvAdvertTextOnlyClose;

  @NonNull
  public final ImageView weatherIvShare;

  @NonNull
  public final LinearLayout weatherLlTop;

  @NonNull
  public final LinearLayout weatherLlTopClick;

  @NonNull
  public final NativeAdContainer weatherNativeAdContainer;

  @NonNull
  public final TextView weatherTvAddress;

  @NonNull
  public final TextView weatherTvAdvertTextOnly;

  @NonNull
  public final ViewPager weatherVp;

  /**
   * The thirteen views are assigned once. weatherFlParent is the layout's root, so it is the same
   * view as getRoot(). WeatherFragmentWeatherBindingImpl passes 0 for _localFieldCount.
   */
  protected WeatherFragmentWeatherBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView weatherCpvIndicator,
      FrameLayout weatherFlAdvertBannerContainer, FrameLayout weatherFlAdvertTextOnly,
      FrameLayout weatherFlParent, ImageView weatherIvAddCity, ImageView weatherIvAdvertTextOnlyClose,
      ImageView weatherIvShare, LinearLayout weatherLlTop, LinearLayout weatherLlTopClick,
      NativeAdContainer weatherNativeAdContainer, TextView weatherTvAddress,
      TextView weatherTvAdvertTextOnly, ViewPager weatherVp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.weatherCpvIndicator = weatherCpvIndicator;
    this.weatherFlAdvertBannerContainer = weatherFlAdvertBannerContainer;
    this.weatherFlAdvertTextOnly = weatherFlAdvertTextOnly;
    this.weatherFlParent = weatherFlParent;
    this.weatherIvAddCity = weatherIvAddCity;
    this.weatherIvAdvertTextOnlyClose = weatherIvAdvertTextOnlyClose;
    this.weatherIvShare = weatherIvShare;
    this.weatherLlTop = weatherLlTop;
    this.weatherLlTopClick = weatherLlTopClick;
    this.weatherNativeAdContainer = weatherNativeAdContainer;
    this.weatherTvAddress = weatherTvAddress;
    this.weatherTvAdvertTextOnly = weatherTvAdvertTextOnly;
    this.weatherVp = weatherVp;
  }

  @NonNull
  public static WeatherFragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeatherFragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is typed as this class, so R.layout.weather_fragment_weather must map to this
    // binding.
    return ViewDataBinding.<WeatherFragmentWeatherBinding>inflateInternal(inflater, R.layout.weather_fragment_weather, root, attachToRoot, component);
  }

  @NonNull
  public static WeatherFragmentWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the deprecated two-argument form, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeatherFragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the caller must attach getRoot() itself, for
    // example from a fragment's onCreateView.
    return ViewDataBinding.<WeatherFragmentWeatherBinding>inflateInternal(inflater, R.layout.weather_fragment_weather, null, false, component);
  }

  public static WeatherFragmentWeatherBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeatherFragmentWeatherBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind checks view against this layout id; the cast holds only for views
    // inflated from it.
    return (WeatherFragmentWeatherBinding)bind(component, view, R.layout.weather_fragment_weather);
  }
}
