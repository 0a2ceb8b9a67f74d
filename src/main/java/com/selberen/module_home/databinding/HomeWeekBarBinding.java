/*
 * Binding for home_week_bar that inflates straight into a required parent and uses that parent as
 * its root, with no child-view references.
 */
package com.selberen.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selberen.module_home.R;

public final class HomeWeekBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private HomeWeekBarBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeWeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is checked explicitly because it becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so bind receives the
    // parent and not the inflated view.
    inflater.inflate(R.layout.home_week_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeWeekBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new HomeWeekBarBinding(rootView);
  }
}
