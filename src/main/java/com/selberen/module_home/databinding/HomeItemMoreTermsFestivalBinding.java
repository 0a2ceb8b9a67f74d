/*
 * Wraps an inflated home_item_more_terms_festival layout, whose root is a CustomContainerLayout,
 * and keeps direct references to six of its child views so callers need not look them up again.
 * Both inflate overloads end in bind. bind looks up each child by ID in a fixed order and builds
 * the holder only when all six are present. The first missing child stops the process with a
 * NullPointerException that names that ID's resource. The one-argument inflate returns a view with
 * no parent.
 */
package com.selberen.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selberen.library_common.ui.view.CustomContainerLayout;
import com.selberen.module_home.R;

public final class HomeItemMoreTermsFestivalBinding implements ViewBinding {
  @NonNull
  private final CustomContainerLayout rootView;

  @NonNull
  public final CustomContainerLayout homeCclMonthDay;

  @NonNull
  public final TextView homeTvDate;

  @NonNull
  public final TextView homeTvDayOffset;

  @NonNull
  public final TextView homeTvFestivalName;

  @NonNull
  public final TextView homeTvJuli;

  @NonNull
  public final TextView homeTvTian;

  private HomeItemMoreTermsFestivalBinding(@NonNull CustomContainerLayout rootView,
      @NonNull CustomContainerLayout homeCclMonthDay, @NonNull TextView homeTvDate,
      @NonNull TextView homeTvDayOffset, @NonNull TextView homeTvFestivalName,
      @NonNull TextView homeTvJuli, @NonNull TextView homeTvTian) {
    this.rootView = rootView;
    this.homeCclMonthDay = homeCclMonthDay;
    this.homeTvDate = homeTvDate;
    this.homeTvDayOffset = homeTvDayOffset;
    this.homeTvFestivalName = homeTvFestivalName;
    this.homeTvJuli = homeTvJuli;
    this.homeTvTian = homeTvTian;
  }

  @Override
  @NonNull
  public CustomContainerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemMoreTermsFestivalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemMoreTermsFestivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so the parent only supplies layout
    // params and bind receives the layout's own root. If attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.home_item_more_terms_festival, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemMoreTermsFestivalBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed. For example, if home_tv_date is absent, id equals R.id.home_tv_date when
    // control reaches the throw.
    int id;
    // The labeled block gives each failed lookup an early exit past the return, straight to the
    // exception below.
    missingId: {
      id = R.id.home_ccl_month_day;
      CustomContainerLayout homeCclMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (homeCclMonthDay == null) {
        break missingId;
      }

      id = R.id.home_tv_date;
      TextView homeTvDate = ViewBindings.findChildViewById(rootView, id);
      if (homeTvDate == null) {
        break missingId;
      }

      id = R.id.home_tv_day_offset;
      TextView homeTvDayOffset = ViewBindings.findChildViewById(rootView, id);
      if (homeTvDayOffset == null) {
        break missingId;
      }

      id = R.id.home_tv_festival_name;
      TextView homeTvFestivalName = ViewBindings.findChildViewById(rootView, id);
      if (homeTvFestivalName == null) {
        break missingId;
      }

      id = R.id.home_tv_juli;
      TextView homeTvJuli = ViewBindings.findChildViewById(rootView, id);
      if (homeTvJuli == null) {
        break missingId;
      }

      id = R.id.home_tv_tian;
      TextView homeTvTian = ViewBindings.findChildViewById(rootView, id);
      if (homeTvTian == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CustomContainerLayout; any other root type
      // throws ClassCastException here.
      return new HomeItemMoreTermsFestivalBinding((CustomContainerLayout) rootView,
          homeCclMonthDay, homeTvDate, homeTvDayOffset, homeTvFestivalName, homeTvJuli,
          homeTvTian);
    }
    // getResourceName gives the full package:type/entry name, which makes the message identify the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
