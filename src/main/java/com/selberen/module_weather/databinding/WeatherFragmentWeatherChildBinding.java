/*
 * Declares typed, non-null references to the views of the weather child layout, along with the
 * static entry points that produce them. A caller gets an instance in one of two ways: an inflate
 * overload inflates the layout resource weather_fragment_weather_child, or bind attaches to a view
 * that is already inflated. Both paths hand off to the data binding library. A subclass such as
 * WeatherFragmentWeatherChildBindingImpl then passes the views it found to the protected
 * constructor. Each field is final and set once there, so every reference stays fixed for the life
 * of the binding.
 */
package com.selberen.module_weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selberen.library_common.ui.view.AnnularChatView;
import com.selberen.library_common.ui.view.CustomContainerLayout;
import com.selberen.library_common.ui.view.NoPaddingTextView;
import com.selberen.module_weather.R;
import com.selberen.module_weather.ui.view.Recent15DaysWeatherView;
import com.selberen.module_weather.ui.view.SunUpMoonDownView;

/**
 * Abstract so that a subclass owns the logic tied to the view tree; this type only declares the
 * view fields and the ways to obtain an instance.
 */
public abstract class WeatherFragmentWeatherChildBinding extends ViewDataBinding {
  @NonNull
  public final AnnularChatView weatherAcvKqwrzs;

  @NonNull
  public final CardView weatherCardXxl;

  @NonNull
  public final CustomContainerLayout weatherCclAirNow;

  @NonNull
  public final CustomContainerLayout weatherCclWeatherAlarm;

  @NonNull
  public final ComposeView weatherCpvShzs;

  @NonNull
  public final ComposeView weatherCpvYx;

  @NonNull
  public final ImageView weatherIvBg;

  @NonNull
  public final ImageView weatherIvSunDown;

  @NonNull
  public final ImageView weatherIvSunUp;

  @NonNull
  public final LinearLayout weatherLlShare;

  @NonNull
  public final LinearLayout weatherLlWeatherAir;

  @NonNull
  public final NestedScrollView weatherNsv;

  @NonNull
  public final RecyclerView weatherRcv24hours;

  @NonNull
  public final Recent15DaysWeatherView weatherRecent15DaysWv;

  @NonNull
  public final SmartRefreshLayout weatherSrl;

  @NonNull
  public final SunUpMoonDownView weatherSumdSun;

  @NonNull
  public final SVGAImageView weatherSvgaBg;

  @NonNull
  public final SVGAImageView weatherSvgaXiaoren;

  @NonNull
  public final TextView weatherTv15dayTitle;

  @NonNull
  public final TextView weatherTvAirNow;

  @NonNull
  public final TextView weatherTvAirPress;

  @NonNull
  public final TextView weatherTvCo;

  @NonNull
  public final TextView weatherTvKqwrzs;

  @NonNull
  public final TextView weatherTvNo2;

  @NonNull
  public final TextView weatherTvO3;

  @NonNull
  public final TextView weatherTvPm10;

  @NonNull
  public final TextView weatherTvPm25;

  @NonNull
  public final TextView weatherTvSd;

  @NonNull
  public final TextView weatherTvSo2;

  /**
   * The sunrise and sunset labels are typed as NoPaddingTextView, while their value views are
   * plain TextViews, so callers can reach that class's own members on the labels without casting.
   */
  @NonNull
  public final NoPaddingTextView weatherTvSundown;

  @NonNull
  public final TextView weatherTvSundownValue;

  @NonNull
  public final NoPaddingTextView weatherTvSunup;

  @NonNull
  public final TextView weatherTvSunupValue;

  @NonNull
  public final TextView weatherTvTemperature;

  @NonNull
  public final TextView weatherTvTemperatureMeter;

  @NonNull
  public final TextView weatherTvTemperatureMinMax;

  @NonNull
  public final TextView weatherTvTg;

  @NonNull
  public final TextView weatherTvWeatherAlarm;

  @NonNull
  public final TextView weatherTvWeatherNow;

  @NonNull
  public final TextView weatherTvWindDirection;

  /**
   * After the three ViewDataBinding arguments comes one view per field, in a fixed order. A
   * subclass must pass views in exactly this order. Many neighbours share the TextView type, so
   * swapping two of them would still compile and would silently bind the wrong view to a field.
   */
  protected WeatherFragmentWeatherChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AnnularChatView weatherAcvKqwrzs, CardView weatherCardXxl,
      CustomContainerLayout weatherCclAirNow, CustomContainerLayout weatherCclWeatherAlarm,
      ComposeView weatherCpvShzs, ComposeView weatherCpvYx, ImageView weatherIvBg,
      ImageView weatherIvSunDown, ImageView weatherIvSunUp, LinearLayout weatherLlShare,
      LinearLayout weatherLlWeatherAir, NestedScrollView weatherNsv, RecyclerView weatherRcv24hours,
      Recent15DaysWeatherView weatherRecent15DaysWv, SmartRefreshLayout weatherSrl,
      SunUpMoonDownView weatherSumdSun, SVGAImageView weatherSvgaBg,
      SVGAImageView weatherSvgaXiaoren, TextView weatherTv15dayTitle, TextView weatherTvAirNow,
      TextView weatherTvAirPress, TextView weatherTvCo, TextView weatherTvKqwrzs,
      TextView weatherTvNo2, TextView weatherTvO3, TextView weatherTvPm10, TextView weatherTvPm25,
      TextView weatherTvSd, TextView weatherTvSo2, NoPaddingTextView weatherTvSundown,
      TextView weatherTvSundownValue, NoPaddingTextView weatherTvSunup, TextView weatherTvSunupValue,
      TextView weatherTvTemperature, TextView weatherTvTemperatureMeter,
      TextView weatherTvTemperatureMinMax, TextView weatherTvTg, TextView weatherTvWeatherAlarm,
      TextView weatherTvWeatherNow, TextView weatherTvWindDirection) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
    // shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.weatherAcvKqwrzs = weatherAcvKqwrzs;
    this.weatherCardXxl = weatherCardXxl;
    this.weatherCclAirNow = weatherCclAirNow;
    this.weatherCclWeatherAlarm = weatherCclWeatherAlarm;
    this.weatherCpvShzs = weatherCpvShzs;
    this.weatherCpvYx = weatherCpvYx;
    this.weatherIvBg = weatherIvBg;
    this.weatherIvSunDown = weatherIvSunDown;
    this.weatherIvSunUp = weatherIvSunUp;
    this.weatherLlShare = weatherLlShare;
    this.weatherLlWeatherAir = weatherLlWeatherAir;
    this.weatherNsv = weatherNsv;
    this.weatherRcv24hours = weatherRcv24hours;
    this.weatherRecent15DaysWv = weatherRecent15DaysWv;
    this.weatherSrl = weatherSrl;
    this.weatherSumdSun = weatherSumdSun;
    this.weatherSvgaBg = weatherSvgaBg;
    this.weatherSvgaXiaoren = weatherSvgaXiaoren;
    this.weatherTv15dayTitle = weatherTv15dayTitle;
    this.weatherTvAirNow = weatherTvAirNow;
    this.weatherTvAirPress = weatherTvAirPress;
    this.weatherTvCo = weatherTvCo;
    this.weatherTvKqwrzs = weatherTvKqwrzs;
    this.weatherTvNo2 = weatherTvNo2;
    this.weatherTvO3 = weatherTvO3;
    this.weatherTvPm10 = weatherTvPm10;
    this.weatherTvPm25 = weatherTvPm25;
    this.weatherTvSd = weatherTvSd;
    this.weatherTvSo2 = weatherTvSo2;
    this.weatherTvSundown = weatherTvSundown;
    this.weatherTvSundownValue = weatherTvSundownValue;
    this.weatherTvSunup = weatherTvSunup;
    this.weatherTvSunupValue = weatherTvSunupValue;
    this.weatherTvTemperature = weatherTvTemperature;
    this.weatherTvTemperatureMeter = weatherTvTemperatureMeter;
    this.weatherTvTemperatureMinMax = weatherTvTemperatureMinMax;
    this.weatherTvTg = weatherTvTg;
    this.weatherTvWeatherAlarm = weatherTvWeatherAlarm;
    this.weatherTvWeatherNow = weatherTvWeatherNow;
    this.weatherTvWindDirection = weatherTvWindDirection;
  }

  /**
   * Uses the default binding component from DataBindingUtil. When root is given, LayoutInflater
   * takes layout parameters from it and adds the inflated view to it if attachToRoot is true.
   */
  @NonNull
  public static WeatherFragmentWeatherChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller choose the component. inflateInternal inflates this class's layout and binds it
   * in one step, returning the typed binding.
   */
  @NonNull
  @Deprecated
  public static WeatherFragmentWeatherChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeatherFragmentWeatherChildBinding>inflateInternal(inflater, R.layout.weather_fragment_weather_child, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no layout parameters from
   * a container and the caller must add it to the hierarchy itself.
   */
  @NonNull
  public static WeatherFragmentWeatherChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeatherFragmentWeatherChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeatherFragmentWeatherChildBinding>inflateInternal(inflater, R.layout.weather_fragment_weather_child, null, false, component);
  }

  /**
   * Expects a view that was inflated from weather_fragment_weather_child; it resolves the default
   * component and delegates to the two-argument form.
   */
  public static WeatherFragmentWeatherChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeatherFragmentWeatherChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the library's general ViewDataBinding result to this layout's type, using
    // this class's layout id.
    return (WeatherFragmentWeatherChildBinding)bind(component, view, R.layout.weather_fragment_weather_child);
  }
}
