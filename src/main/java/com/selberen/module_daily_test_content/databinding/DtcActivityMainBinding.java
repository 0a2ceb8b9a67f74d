/*
 * Wraps an inflated dtc_activity_main layout and holds typed references to its root FrameLayout, a
 * CustomButton and an inner FrameLayout. Both inflate overloads end in bind. bind looks up each
 * required child by ID and builds an instance only when all of them are found, so a caller gets
 * either a complete binding or an exception.
 */
package com.selberen.module_daily_test_content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.module_daily_test_content.R;

public final class DtcActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomButton dtbBtn;

  @NonNull
  public final FrameLayout dtbFrag;

  private DtcActivityMainBinding(@NonNull FrameLayout rootView, @NonNull CustomButton dtbBtn,
      @NonNull FrameLayout dtbFrag) {
    this.rootView = rootView;
    this.dtbBtn = dtbBtn;
    this.dtbFrag = dtbFrag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DtcActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DtcActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and added by hand afterwards, so a non-null
    // parent still supplies layout params. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dtc_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DtcActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the shared error path while id still holds
    // the ID that was not found. For example, if dtb_frag is absent, the message names dtb_frag,
    // not dtb_btn.
    missingId: {
      id = R.id.dtb_btn;
      CustomButton dtbBtn = ViewBindings.findChildViewById(rootView, id);
      if (dtbBtn == null) {
        break missingId;
      }

      id = R.id.dtb_frag;
      FrameLayout dtbFrag = ViewBindings.findChildViewById(rootView, id);
      if (dtbFrag == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new DtcActivityMainBinding((FrameLayout) rootView, dtbBtn, dtbFrag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
