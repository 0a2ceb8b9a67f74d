/*
 * Binds the views of the home_dialog_share_jiri layout, whose root is a LinearLayout, to typed
 * public fields so callers can use them without doing their own lookups. The inflate overloads
 * build the view tree and pass it to bind. bind finds each required child by id and stops at the
 * first one that is absent. Otherwise it passes them all to the private constructor. An instance
 * is only created once all 22 child views have been found, so no field is ever null.
 */
package com.selberen.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selberen.library_common.ui.view.CustomContainerLayout;
import com.selberen.module_home.R;

/**
 * Holds the root and one final reference for each view with an id in the layout; each field is set
 * once in the constructor and never reassigned.
 */
public final class HomeDialogShareJiriBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomContainerLayout homeCclLogo;

  @NonNull
  public final FrameLayout homeFlBg;

  @NonNull
  public final ImageView homeIvCalendar;

  @NonNull
  public final ImageView homeIvClose;

  @NonNull
  public final ImageView homeIvPyq;

  @NonNull
  public final ImageView homeIvShare;

  @NonNull
  public final ImageView homeIvWx;

  @NonNull
  public final LinearLayout homeLlBg;

  @NonNull
  public final LinearLayout homeLlShare;

  @NonNull
  public final ScrollView homeSv;

  @NonNull
  public final TextView homeTvAppName;

  @NonNull
  public final TextView homeTvFestival;

  @NonNull
  public final TextView homeTvJi;

  @NonNull
  public final TextView homeTvLunar;

  @NonNull
  public final TextView homeTvMonth;

  @NonNull
  public final TextView homeTvPyq;

  @NonNull
  public final TextView homeTvTab;

  @NonNull
  public final TextView homeTvWeek;

  @NonNull
  public final TextView homeTvWx;

  @NonNull
  public final TextView homeTvXingzuo;

  @NonNull
  public final TextView homeTvYear;

  @NonNull
  public final TextView homeTvYi;

  /**
   * Only bind calls this, after it has checked that each argument was found, which is why every
   * parameter can be marked non-null.
   */
  private HomeDialogShareJiriBinding(@NonNull LinearLayout rootView,
      @NonNull CustomContainerLayout homeCclLogo, @NonNull FrameLayout homeFlBg,
      @NonNull ImageView homeIvCalendar, @NonNull ImageView homeIvClose,
      @NonNull ImageView homeIvPyq, @NonNull ImageView homeIvShare, @NonNull ImageView homeIvWx,
      @NonNull LinearLayout homeLlBg, @NonNull LinearLayout homeLlShare, @NonNull ScrollView homeSv,
      @NonNull TextView homeTvAppName, @NonNull TextView homeTvFestival, @NonNull TextView homeTvJi,
      @NonNull TextView homeTvLunar, @NonNull TextView homeTvMonth, @NonNull TextView homeTvPyq,
      @NonNull TextView homeTvTab, @NonNull TextView homeTvWeek, @NonNull TextView homeTvWx,
      @NonNull TextView homeTvXingzuo, @NonNull TextView homeTvYear, @NonNull TextView homeTvYi) {
    this.rootView = rootView;
    this.homeCclLogo = homeCclLogo;
    this.homeFlBg = homeFlBg;
    this.homeIvCalendar = homeIvCalendar;
    this.homeIvClose = homeIvClose;
    this.homeIvPyq = homeIvPyq;
    this.homeIvShare = homeIvShare;
    this.homeIvWx = homeIvWx;
    this.homeLlBg = homeLlBg;
    this.homeLlShare = homeLlShare;
    this.homeSv = homeSv;
    this.homeTvAppName = homeTvAppName;
    this.homeTvFestival = homeTvFestival;
    this.homeTvJi = homeTvJi;
    this.homeTvLunar = homeTvLunar;
    this.homeTvMonth = homeTvMonth;
    this.homeTvPyq = homeTvPyq;
    this.homeTvTab = homeTvTab;
    this.homeTvWeek = homeTvWeek;
    this.homeTvWx = homeTvWx;
    this.homeTvXingzuo = homeTvXingzuo;
    this.homeTvYear = homeTvYear;
    this.homeTvYi = homeTvYi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogShareJiriBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached; the caller must add getRoot to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogShareJiriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it; attaching is
    // done separately below so the root is added exactly once. When attachToParent is true, parent
    // must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.home_dialog_share_jiri, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh tree in either case, so a layout that lacks any required id fails
    // here with the exception thrown by bind.
    return bind(root);
  }

  @NonNull
  public static HomeDialogShareJiriBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labelled block is the single exit for failures: each lookup breaks out on null, which
    // skips the return and falls through to the throw below. Lookups run in field order, so only
    // the first missing view is reported even when several are absent.
    missingId: {
      id = R.id.home_ccl_logo;
      // findChildViewById searches the children of rootView, not rootView itself, so the root is
      // never looked up by id.
      CustomContainerLayout homeCclLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeCclLogo == null) {
        break missingId;
      }

      id = R.id.home_fl_bg;
      FrameLayout homeFlBg = ViewBindings.findChildViewById(rootView, id);
      if (homeFlBg == null) {
        break missingId;
      }

      id = R.id.home_iv_calendar;
      ImageView homeIvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (homeIvCalendar == null) {
        break missingId;
      }

      id = R.id.home_iv_close;
      ImageView homeIvClose = ViewBindings.findChildViewById(rootView, id);
      if (homeIvClose == null) {
        break missingId;
      }

      id = R.id.home_iv_pyq;
      ImageView homeIvPyq = ViewBindings.findChildViewById(rootView, id);
      if (homeIvPyq == null) {
        break missingId;
      }

      id = R.id.home_iv_share;
      ImageView homeIvShare = ViewBindings.findChildViewById(rootView, id);
      if (homeIvShare == null) {
        break missingId;
      }

      id = R.id.home_iv_wx;
      ImageView homeIvWx = ViewBindings.findChildViewById(rootView, id);
      if (homeIvWx == null) {
        break missingId;
      }

      id = R.id.home_ll_bg;
      LinearLayout homeLlBg = ViewBindings.findChildViewById(rootView, id);
      if (homeLlBg == null) {
        break missingId;
      }

      id = R.id.home_ll_share;
      LinearLayout homeLlShare = ViewBindings.findChildViewById(rootView, id);
      if (homeLlShare == null) {
        break missingId;
      }

      id = R.id.home_sv;
      ScrollView homeSv = ViewBindings.findChildViewById(rootView, id);
      if (homeSv == null) {
        break missingId;
      }

      id = R.id.home_tv_appName;
      TextView homeTvAppName = ViewBindings.findChildViewById(rootView, id);
      if (homeTvAppName == null) {
        break missingId;
      }

      id = R.id.home_tv_festival;
      TextView homeTvFestival = ViewBindings.findChildViewById(rootView, id);
      if (homeTvFestival == null) {
        break missingId;
      }

      id = R.id.home_tv_ji;
      TextView homeTvJi = ViewBindings.findChildViewById(rootView, id);
      if (homeTvJi == null) {
        break missingId;
      }

      id = R.id.home_tv_lunar;
      TextView homeTvLunar = ViewBindings.findChildViewById(rootView, id);
      if (homeTvLunar == null) {
        break missingId;
      }

      id = R.id.home_tv_month;
      TextView homeTvMonth = ViewBindings.findChildViewById(rootView, id);
      if (homeTvMonth == null) {
        break missingId;
      }

      id = R.id.home_tv_pyq;
      TextView homeTvPyq = ViewBindings.findChildViewById(rootView, id);
      if (homeTvPyq == null) {
        break missingId;
      }

      id = R.id.home_tv_tab;
      TextView homeTvTab = ViewBindings.findChildViewById(rootView, id);
      if (homeTvTab == null) {
        break missingId;
      }

      id = R.id.home_tv_week;
      TextView homeTvWeek = ViewBindings.findChildViewById(rootView, id);
      if (homeTvWeek == null) {
        break missingId;
      }

      id = R.id.home_tv_wx;
      TextView homeTvWx = ViewBindings.findChildViewById(rootView, id);
      if (homeTvWx == null) {
        break missingId;
      }

      id = R.id.home_tv_xingzuo;
      TextView homeTvXingzuo = ViewBindings.findChildViewById(rootView, id);
      if (homeTvXingzuo == null) {
        break missingId;
      }

      id = R.id.home_tv_year;
      TextView homeTvYear = ViewBindings.findChildViewById(rootView, id);
      if (homeTvYear == null) {
        break missingId;
      }

      id = R.id.home_tv_yi;
      TextView homeTvYi = ViewBindings.findChildViewById(rootView, id);
      if (homeTvYi == null) {
        break missingId;
      }

      // Reached only if all 22 lookups succeed; the cast requires the bound view to be a
      // LinearLayout, so binding a view of another type throws ClassCastException here.
      return new HomeDialogShareJiriBinding((LinearLayout) rootView, homeCclLogo, homeFlBg,
          homeIvCalendar, homeIvClose, homeIvPyq, homeIvShare, homeIvWx, homeLlBg, homeLlShare,
          homeSv, homeTvAppName, homeTvFestival, homeTvJi, homeTvLunar, homeTvMonth, homeTvPyq,
          homeTvTab, homeTvWeek, homeTvWx, homeTvXingzuo, homeTvYear, homeTvYi);
    }
    // getResourceName turns the numeric id into a package:type/entry name; for example, if
    // home_tv_ji were absent, the message would end with :id/home_tv_ji, preceded by the resource
    // package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
