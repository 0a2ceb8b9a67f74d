/*
 * Binds the weather_item_city_manage layout, whose root is a FrameLayout, to typed fields for a
 * custom checkbox, a ConstraintLayout, three image views and two text views. inflate creates the
 * tree detached, attaches it when asked, then calls bind. bind looks up each child by id in a
 * fixed order and fails on the first one that is absent. The root's own field is filled from the
 * passed view rather than by a lookup, so rootView and weatherItemFlParent refer to the same
 * object.
 */
package com.selberen.module_weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selberen.library_common.ui.view.CustomCheckBox;
import com.selberen.module_weather.R;

public final class WeatherItemCityManageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomCheckBox weatherItemCcb;

  @NonNull
  public final ConstraintLayout weatherItemClParent;

  @NonNull
  public final FrameLayout weatherItemFlParent;

  @NonNull
  public final ImageView weatherItemIvBg;

  @NonNull
  public final ImageView weatherItemIvLocation;

  @NonNull
  public final ImageView weatherItemIvWeather;

  @NonNull
  public final TextView weatherItemTvCity;

  @NonNull
  public final TextView weatherItemTvTemperatureMinMax;

  private WeatherItemCityManageBinding(@NonNull FrameLayout rootView,
      @NonNull CustomCheckBox weatherItemCcb, @NonNull ConstraintLayout weatherItemClParent,
      @NonNull FrameLayout weatherItemFlParent, @NonNull ImageView weatherItemIvBg,
      @NonNull ImageView weatherItemIvLocation, @NonNull ImageView weatherItemIvWeather,
      @NonNull TextView weatherItemTvCity, @NonNull TextView weatherItemTvTemperatureMinMax) {
    this.rootView = rootView;
    this.weatherItemCcb = weatherItemCcb;
    this.weatherItemClParent = weatherItemClParent;
    this.weatherItemFlParent = weatherItemFlParent;
    this.weatherItemIvBg = weatherItemIvBg;
    this.weatherItemIvLocation = weatherItemIvLocation;
    this.weatherItemIvWeather = weatherItemIvWeather;
    this.weatherItemTvCity = weatherItemTvCity;
    this.weatherItemTvTemperatureMinMax = weatherItemTvTemperatureMinMax;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherItemCityManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherItemCityManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout parameters from it; attaching
    // happens separately so that bind gets the item root, not the parent.
    View root = inflater.inflate(R.layout.weather_item_city_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherItemCityManageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.weather_item_ccb;
      // The generic lookup result is assigned to CustomCheckBox, so a view of another type under
      // this id fails here with ClassCastException.
      CustomCheckBox weatherItemCcb = ViewBindings.findChildViewById(rootView, id);
      if (weatherItemCcb == null) {
        break missingId;
      }

      id = R.id.weather_item_cl_parent;
      ConstraintLayout weatherItemClParent = ViewBindings.findChildViewById(rootView, id);
      if (weatherItemClParent == null) {
        break missingId;
      }

      // This field is the root view itself, not a child lookup. id is left unchanged here, so a
      // later failure still reports the id of the view that is actually missing.
      FrameLayout weatherItemFlParent = (FrameLayout) rootView;

      id = R.id.weather_item_iv_bg;
      ImageView weatherItemIvBg = ViewBindings.findChildViewById(rootView, id);
      if (weatherItemIvBg == null) {
        break missingId;
      }

      id = R.id.weather_item_iv_location;
      ImageView weatherItemIvLocation = ViewBindings.findChildViewById(rootView, id);
      if (weatherItemIvLocation == null) {
        break missingId;
      }

      id = R.id.weather_item_iv_weather;
      ImageView weatherItemIvWeather = ViewBindings.findChildViewById(rootView, id);
      if (weatherItemIvWeather == null) {
        break missingId;
      }

      id = R.id.weather_item_tv_city;
      TextView weatherItemTvCity = ViewBindings.findChildViewById(rootView, id);
      if (weatherItemTvCity == null) {
        break missingId;
      }

      // Last lookup; if only this view is absent, the exception names
      // weather_item_tv_temperature_min_max.
      id = R.id.weather_item_tv_temperature_min_max;
      TextView weatherItemTvTemperatureMinMax = ViewBindings.findChildViewById(rootView, id);
      if (weatherItemTvTemperatureMinMax == null) {
        break missingId;
      }

      // The root was already cast to FrameLayout above, so a root of another type throws there,
      // before any lookup after it or this constructor call.
      return new WeatherItemCityManageBinding((FrameLayout) rootView, weatherItemCcb,
          weatherItemClParent, weatherItemFlParent, weatherItemIvBg, weatherItemIvLocation,
          weatherItemIvWeather, weatherItemTvCity, weatherItemTvTemperatureMinMax);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
