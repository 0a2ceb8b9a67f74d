/*
 * View binding for the main weather layout, whose FrameLayout root contains one FrameLayout with
 * id weather_frag. Both inflate overloads end in bind. bind finds the child by id and throws
 * NullPointerException naming the missing id when it is absent.
 */
package com.selberen.module_weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selberen.module_weather.R;

/**
 * @noinspection ALL
 */
public final class WeatherActivityMainBinding implements ViewBinding {
  /**
   * The same object returned by getRoot; bind casts the passed view to FrameLayout to fill it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout weatherFrag;

  private WeatherActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout weatherFrag) {
    this.rootView = rootView;
    this.weatherFrag = weatherFrag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root equal to the inflated view. With true, LayoutInflater would
    // return parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.weather_activity_main, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a failed lookup breaks out with id still holding the id that was searched,
    // so one error path can name it.
    missingId: {
      id = R.id.weather_frag;
      FrameLayout weatherFrag = ViewBindings.findChildViewById(rootView, id);
      if (weatherFrag == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new WeatherActivityMainBinding((FrameLayout) rootView, weatherFrag);
    }
    // getResourceName gives the package-qualified name, for example
    // com.selberen.module_weather:id/weather_frag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
