/*
 * View binding for the weather_dialog_shzs_tip layout, a ConstraintLayout holding a close
 * ImageView plus content and title TextViews. inflate always inflates unattached, optionally adds
 * the root to parent, then calls bind. bind looks up the three children in a fixed order and stops
 * at the first missing one. It reports that one through a NullPointerException carrying the
 * resource name.
 */
package com.selberen.module_weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selberen.module_weather.R;

/**
 * @noinspection ALL
 */
public final class WeatherDialogShzsTipBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView weatherIvClose;

  @NonNull
  public final TextView weatherTvContent;

  @NonNull
  public final TextView weatherTvTitle;

  private WeatherDialogShzsTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView weatherIvClose, @NonNull TextView weatherTvContent,
      @NonNull TextView weatherTvTitle) {
    this.rootView = rootView;
    this.weatherIvClose = weatherIvClose;
    this.weatherTvContent = weatherTvContent;
    this.weatherTvTitle = weatherTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherDialogShzsTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherDialogShzsTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.weather_dialog_shzs_tip, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherDialogShzsTipBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.weather_iv_close;
      ImageView weatherIvClose = ViewBindings.findChildViewById(rootView, id);
      if (weatherIvClose == null) {
        break missingId;
      }

      // Reached only when the close icon was found; the lookups run close, content, title.
      id = R.id.weather_tv_content;
      TextView weatherTvContent = ViewBindings.findChildViewById(rootView, id);
      if (weatherTvContent == null) {
        break missingId;
      }

      // If content and title are both absent, only content is reported, because the search stops
      // at the first miss.
      id = R.id.weather_tv_title;
      TextView weatherTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (weatherTvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new WeatherDialogShzsTipBinding((ConstraintLayout) rootView, weatherIvClose,
          weatherTvContent, weatherTvTitle);
    }
    // getResourceName returns the qualified form, for example
    // com.selberen.module_weather:id/weather_iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
