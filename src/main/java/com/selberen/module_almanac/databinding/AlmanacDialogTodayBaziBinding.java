/*
 * Gives typed, non-null references to the four pillar TextViews (day, hour, month, year) in a
 * layout whose root is a FrameLayout. Both inflate overloads pass the inflated tree to bind. bind
 * looks up each id under the root and stops at the first one it cannot find, throwing with that
 * id's name. A returned object therefore has all four fields set.
 */
package com.selberen.module_almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selberen.module_almanac.R;

public final class AlmanacDialogTodayBaziBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to FrameLayout, so a layout with any other root type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView almanacTvPillarDay;

  @NonNull
  public final TextView almanacTvPillarHour;

  @NonNull
  public final TextView almanacTvPillarMonth;

  @NonNull
  public final TextView almanacTvPillarYear;

  private AlmanacDialogTodayBaziBinding(@NonNull FrameLayout rootView,
      @NonNull TextView almanacTvPillarDay, @NonNull TextView almanacTvPillarHour,
      @NonNull TextView almanacTvPillarMonth, @NonNull TextView almanacTvPillarYear) {
    this.rootView = rootView;
    this.almanacTvPillarDay = almanacTvPillarDay;
    this.almanacTvPillarHour = almanacTvPillarHour;
    this.almanacTvPillarMonth = almanacTvPillarMonth;
    this.almanacTvPillarYear = almanacTvPillarYear;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlmanacDialogTodayBaziBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacDialogTodayBaziBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater build layout params from it
    // and still return the inflated view itself, not the parent, which bind needs as its root.
    View root = inflater.inflate(R.layout.almanac_dialog_today_bazi, parent, false);
    // Attaching by hand needs a non-null parent whenever attachToParent is true; with a null
    // parent, addView is called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlmanacDialogTodayBaziBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found, so the constructor is skipped.
    missingId: {
      id = R.id.almanac_tv_pillar_day;
      TextView almanacTvPillarDay = ViewBindings.findChildViewById(rootView, id);
      if (almanacTvPillarDay == null) {
        break missingId;
      }

      id = R.id.almanac_tv_pillar_hour;
      TextView almanacTvPillarHour = ViewBindings.findChildViewById(rootView, id);
      if (almanacTvPillarHour == null) {
        break missingId;
      }

      id = R.id.almanac_tv_pillar_month;
      TextView almanacTvPillarMonth = ViewBindings.findChildViewById(rootView, id);
      if (almanacTvPillarMonth == null) {
        break missingId;
      }

      id = R.id.almanac_tv_pillar_year;
      TextView almanacTvPillarYear = ViewBindings.findChildViewById(rootView, id);
      if (almanacTvPillarYear == null) {
        break missingId;
      }

      return new AlmanacDialogTodayBaziBinding((FrameLayout) rootView, almanacTvPillarDay,
          almanacTvPillarHour, almanacTvPillarMonth, almanacTvPillarYear);
    }
    // Only the first missing id in lookup order is reported. If the day and year views are both
    // absent, the message names the day id, because that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
