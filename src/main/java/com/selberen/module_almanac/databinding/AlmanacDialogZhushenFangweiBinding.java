/*
 * Gives a typed handle to a layout whose root is a FrameLayout and which exposes no child views.
 * bind therefore only checks and casts the root and looks nothing else up.
 */
package com.selberen.module_almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selberen.module_almanac.R;

public final class AlmanacDialogZhushenFangweiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private AlmanacDialogZhushenFangweiBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlmanacDialogZhushenFangweiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacDialogZhushenFangweiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.almanac_dialog_zhushen_fangwei, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlmanacDialogZhushenFangweiBinding bind(@NonNull View rootView) {
    // With no children to search, this check is what turns a null root into a
    // NullPointerException. A root that is not a FrameLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AlmanacDialogZhushenFangweiBinding((FrameLayout) rootView);
  }
}
