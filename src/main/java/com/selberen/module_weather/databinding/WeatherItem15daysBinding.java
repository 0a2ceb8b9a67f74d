/*
 * Holds the root LinearLayout of the weather_item_15days layout and its one TextView. inflate
 * builds the view tree and calls bind, which looks the TextView up by id and either returns a
 * binding or throws an exception naming the missing id.
 */
package com.selberen.module_weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selberen.module_weather.R;

public final class WeatherItem15daysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView weatherItemTvHour;

  private WeatherItem15daysBinding(@NonNull LinearLayout rootView,
      @NonNull TextView weatherItemTvHour) {
    this.rootView = rootView;
    this.weatherItemTvHour = weatherItemTvHour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherItem15daysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherItem15daysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, passing parent only for layout parameters, and adds the view
    // itself when asked; with attachToParent true, a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.weather_item_15days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherItem15daysBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.weather_item_tv_hour;
      TextView weatherItemTvHour = ViewBindings.findChildViewById(rootView, id);
      if (weatherItemTvHour == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new WeatherItem15daysBinding((LinearLayout) rootView, weatherItemTvHour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
