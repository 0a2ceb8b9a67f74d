/*
 * View binding for splash_include_splash: a FrameLayout root with two CustomContainerLayout views,
 * a FrameLayout, an ImageView and a TextView. inflate always inflates without attaching,
 * optionally adds the root to the parent, then calls bind. bind resolves the five children by id
 * in declaration order and builds the binding only when every one is found.
 * SplashActivitySplashBindingImpl also calls bind on the view it maps under include_splash.
 */
package com.selberen.module_splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selberen.library_common.ui.view.CustomContainerLayout;
import com.selberen.module_splash.R;

public final class SplashIncludeSplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomContainerLayout splashCclDebug;

  @NonNull
  public final CustomContainerLayout splashCclSkipCountdown;

  @NonNull
  public final FrameLayout splashFlAdvert;

  @NonNull
  public final ImageView splashIvBg;

  @NonNull
  public final TextView splashTvSkipCountdown;

  private SplashIncludeSplashBinding(@NonNull FrameLayout rootView,
      @NonNull CustomContainerLayout splashCclDebug,
      @NonNull CustomContainerLayout splashCclSkipCountdown, @NonNull FrameLayout splashFlAdvert,
      @NonNull ImageView splashIvBg, @NonNull TextView splashTvSkipCountdown) {
    this.rootView = rootView;
    this.splashCclDebug = splashCclDebug;
    this.splashCclSkipCountdown = splashCclSkipCountdown;
    this.splashFlAdvert = splashFlAdvert;
    this.splashIvBg = splashIvBg;
    this.splashTvSkipCountdown = splashTvSkipCountdown;
  }

  /**
   * Returns the FrameLayout the binding was built from.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashIncludeSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashIncludeSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.splash_include_splash, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashIncludeSplashBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Checks stop at the first null. For example, if splash_fl_advert is missing, splash_iv_bg and
    // splash_tv_skip_countdown are never looked up, and the error names splash_fl_advert.
    missingId: {
      id = R.id.splash_ccl_debug;
      CustomContainerLayout splashCclDebug = ViewBindings.findChildViewById(rootView, id);
      if (splashCclDebug == null) {
        break missingId;
      }

      id = R.id.splash_ccl_skip_countdown;
      CustomContainerLayout splashCclSkipCountdown = ViewBindings.findChildViewById(rootView, id);
      if (splashCclSkipCountdown == null) {
        break missingId;
      }

      id = R.id.splash_fl_advert;
      FrameLayout splashFlAdvert = ViewBindings.findChildViewById(rootView, id);
      if (splashFlAdvert == null) {
        break missingId;
      }

      id = R.id.splash_iv_bg;
      ImageView splashIvBg = ViewBindings.findChildViewById(rootView, id);
      if (splashIvBg == null) {
        break missingId;
      }

      id = R.id.splash_tv_skip_countdown;
      TextView splashTvSkipCountdown = ViewBindings.findChildViewById(rootView, id);
      if (splashTvSkipCountdown == null) {
        break missingId;
      }

      // A root of any other type makes this cast throw ClassCastException.
      return new SplashIncludeSplashBinding((FrameLayout) rootView, splashCclDebug,
          splashCclSkipCountdown, splashFlAdvert, splashIvBg, splashTvSkipCountdown);
    }
    // getResourceName turns the id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
