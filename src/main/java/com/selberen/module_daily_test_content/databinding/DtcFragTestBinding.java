/*
 * Wraps an inflated dtc_frag_test layout, holding its root FrameLayout and one
 * CustomDisableNestedScrollRecyclerView. Both inflate overloads end in bind, which finds the
 * recycler by ID and throws if it is absent, so every instance holds a non-null child.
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

import com.selberen.library_business.ui.view.CustomDisableNestedScrollRecyclerView;
import com.selberen.module_daily_test_content.R;

public final class DtcFragTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomDisableNestedScrollRecyclerView testRcv;

  private DtcFragTestBinding(@NonNull FrameLayout rootView,
      @NonNull CustomDisableNestedScrollRecyclerView testRcv) {
    this.rootView = rootView;
    this.testRcv = testRcv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DtcFragTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DtcFragTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, with addView done by hand afterwards, so a given parent still
    // supplies layout params. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dtc_frag_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DtcFragTestBinding bind(@NonNull View rootView) {
    int id;
    // A missing test_rcv breaks out of the block to the error path, where id still names the view
    // that was not found.
    missingId: {
      id = R.id.test_rcv;
      CustomDisableNestedScrollRecyclerView testRcv = ViewBindings.findChildViewById(rootView, id);
      if (testRcv == null) {
        break missingId;
      }

      // Expects the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new DtcFragTestBinding((FrameLayout) rootView, testRcv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
