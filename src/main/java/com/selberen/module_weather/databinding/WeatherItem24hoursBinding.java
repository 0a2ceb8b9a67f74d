/*
 * Gives typed access to the four child views of the weather_item_24hours layout under its
 * LinearLayout root. inflate builds the tree and defers to bind. bind checks the views in a fixed
 * order: one image view, then three text views. The first lookup that returns null ends the
 * search, and its id is turned into a resource name for the exception message.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selberen.module_weather.R;

public final class WeatherItem24hoursBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView weatherItemIvWeather;

  @NonNull
  public final TextView weatherItemTvHour;

  @NonNull
  public final TextView weatherItemTvTemperature;

  @NonNull
  public final TextView weatherItemTvWeather;

  private WeatherItem24hoursBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView weatherItemIvWeather, @NonNull TextView weatherItemTvHour,
      @NonNull TextView weatherItemTvTemperature, @NonNull TextView weatherItemTvWeather) {
    this.rootView = rootView;
    this.weatherItemIvWeather = weatherItemIvWeather;
    this.weatherItemTvHour = weatherItemTvHour;
    this.weatherItemTvTemperature = weatherItemTvTemperature;
    this.weatherItemTvWeather = weatherItemTvWeather;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherItem24hoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherItem24hoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches afterwards, so bind receives the item's own
    // root rather than the parent. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.weather_item_24hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherItem24hoursBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was missing.
    // Example: if the image view is found but weather_item_tv_hour is not, id holds the hour id,
    // the message reports it, and the two later views are never checked.
    missingId: {
      id = R.id.weather_item_iv_weather;
      ImageView weatherItemIvWeather = ViewBindings.findChildViewById(rootView, id);
      if (weatherItemIvWeather == null) {
        break missingId;
      }

      id = R.id.weather_item_tv_hour;
      TextView weatherItemTvHour = ViewBindings.findChildViewById(rootView, id);
      if (weatherItemTvHour == null) {
        break missingId;
      }

      id = R.id.weather_item_tv_temperature;
      TextView weatherItemTvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (weatherItemTvTemperature == null) {
        break missingId;
      }

      id = R.id.weather_item_tv_weather;
      TextView weatherItemTvWeather = ViewBindings.findChildViewById(rootView, id);
      if (weatherItemTvWeather == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view; the root is cast to LinearLayout, so
      // another root type throws ClassCastException.
      return new WeatherItem24hoursBinding((LinearLayout) rootView, weatherItemIvWeather,
          weatherItemTvHour, weatherItemTvTemperature, weatherItemTvWeather);
    }
    // getResourceName turns the numeric id into its full package, type and name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
