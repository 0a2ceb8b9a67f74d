/*
 * Wraps an inflated dtc_item_list layout, holding its root FrameLayout and a single TextView. The
 * inflate overloads end in bind, which finds test_tv and throws a NullPointerException naming that
 * ID when it is absent.
 */
package com.selberen.module_daily_test_content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selberen.module_daily_test_content.R;

public final class DtcItemListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView testTv;

  private DtcItemListBinding(@NonNull FrameLayout rootView, @NonNull TextView testTv) {
    this.rootView = rootView;
    this.testTv = testTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DtcItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DtcItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, a given parent still supplies layout params, and the view is added
    // to that parent by hand only when asked.
    View root = inflater.inflate(R.layout.dtc_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DtcItemListBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup happens, so when the loop breaks, id is always test_tv.
    missingId: {
      id = R.id.test_tv;
      TextView testTv = ViewBindings.findChildViewById(rootView, id);
      if (testTv == null) {
        break missingId;
      }

      // Expects the root to be a FrameLayout; any other root type throws ClassCastException.
      return new DtcItemListBinding((FrameLayout) rootView, testTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
