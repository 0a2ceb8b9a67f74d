/*
 * Wraps an inflated dtc_item_daily_test layout: a root FrameLayout plus an ImageView and two
 * TextViews. Both inflate paths end in bind, which looks the three children up in a fixed order
 * and either returns a complete binding or throws for the first one missing.
 */
package com.selberen.module_daily_test_content.databinding;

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

import com.selberen.module_daily_test_content.R;

public final class DtcItemDailyTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dtcIvThumb;

  @NonNull
  public final TextView dtcTvTestCount;

  @NonNull
  public final TextView dtcTvTitle;

  private DtcItemDailyTestBinding(@NonNull FrameLayout rootView, @NonNull ImageView dtcIvThumb,
      @NonNull TextView dtcTvTestCount, @NonNull TextView dtcTvTitle) {
    this.rootView = rootView;
    this.dtcIvThumb = dtcIvThumb;
    this.dtcTvTestCount = dtcTvTestCount;
    this.dtcTvTitle = dtcTvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DtcItemDailyTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DtcItemDailyTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so a given parent still supplies layout params, then adds the
    // view itself only on request; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dtc_item_daily_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DtcItemDailyTestBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run thumb, then count, then title, and id is reassigned before each one. For
    // example, if dtc_tv_test_count is missing, the loop breaks with id equal to that ID and the
    // title is never searched.
    missingId: {
      id = R.id.dtc_iv_thumb;
      ImageView dtcIvThumb = ViewBindings.findChildViewById(rootView, id);
      if (dtcIvThumb == null) {
        break missingId;
      }

      id = R.id.dtc_tv_test_count;
      TextView dtcTvTestCount = ViewBindings.findChildViewById(rootView, id);
      if (dtcTvTestCount == null) {
        break missingId;
      }

      id = R.id.dtc_tv_title;
      TextView dtcTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (dtcTvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new DtcItemDailyTestBinding((FrameLayout) rootView, dtcIvThumb, dtcTvTestCount,
          dtcTvTitle);
    }
    // getResourceName turns the numeric ID into its resource name for the message, and it throws
    // if no such resource exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
