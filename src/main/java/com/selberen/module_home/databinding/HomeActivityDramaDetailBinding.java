/*
 * Wraps the home_activity_drama_detail layout, whose root is also its only bound view, so homeFl
 * and getRoot return the same FrameLayout. Both inflate overloads end in bind, which does no id
 * lookup, so no missing-view error can arise here.
 */
package com.selberen.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selberen.module_home.R;

public final class HomeActivityDramaDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout homeFl;

  private HomeActivityDramaDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout homeFl) {
    this.rootView = rootView;
    this.homeFl = homeFl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityDramaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityDramaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation; attaching is done by hand so bind
    // always gets the layout root.
    View root = inflater.inflate(R.layout.home_activity_drama_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityDramaDetailBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts and yield a binding whose fields are
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // homeFl is the root itself; a root that is not a FrameLayout throws ClassCastException here.
    FrameLayout homeFl = (FrameLayout) rootView;

    return new HomeActivityDramaDetailBinding((FrameLayout) rootView, homeFl);
  }
}
