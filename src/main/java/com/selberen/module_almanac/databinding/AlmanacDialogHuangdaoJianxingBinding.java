/*
 * Binds the huangdao jianxing dialog layout, which exposes no child views; the binding only holds
 * its FrameLayout root.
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

public final class AlmanacDialogHuangdaoJianxingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private AlmanacDialogHuangdaoJianxingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlmanacDialogHuangdaoJianxingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacDialogHuangdaoJianxingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned; with attachToParent true it is then added
    // to a parent that must be non-null.
    View root = inflater.inflate(R.layout.almanac_dialog_huangdao_jianxing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlmanacDialogHuangdaoJianxingBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure checked before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout throws ClassCastException here.
    return new AlmanacDialogHuangdaoJianxingBinding((FrameLayout) rootView);
  }
}
