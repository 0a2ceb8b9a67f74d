/*
 * Wraps main_dialog_global_banner_advert, whose root is itself the one exposed view, so
 * mainFlAdvert and the private root refer to the same FrameLayout. No child id is looked up, so
 * bind cannot fail on a missing view. It fails only on a null view or on a root that is not a
 * FrameLayout.
 */
package com.selberen.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selberen.module_main.R;

public final class MainDialogGlobalBannerAdvertBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mainFlAdvert;

  private MainDialogGlobalBannerAdvertBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mainFlAdvert) {
    this.rootView = rootView;
    this.mainFlAdvert = mainFlAdvert;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogGlobalBannerAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogGlobalBannerAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false yields params from the parent while returning the new root.
    View root = inflater.inflate(R.layout.main_dialog_global_banner_advert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogGlobalBannerAdvertBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null view would produce a binding
    // whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root doubles as the advert container, so the same instance fills both fields.
    FrameLayout mainFlAdvert = (FrameLayout) rootView;

    return new MainDialogGlobalBannerAdvertBinding((FrameLayout) rootView, mainFlAdvert);
  }
}
