/*
 * Binds the home_activity_more_festival layout, exposing a tab layout and a view pager under a
 * LinearLayout root. Both inflate overloads inflate without attaching, add the root to the parent
 * only when asked, and finish in bind. bind finds the two children in order, tab layout then
 * pager. The first missing one stops the lookup and throws a NullPointerException naming its
 * resource id, so a returned binding never holds a null view.
 */
package com.selberen.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.selberen.library_common.ui.view.CustomTabLayout;
import com.selberen.module_home.R;

public final class HomeActivityMoreFestivalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTabLayout homeCtl;

  @NonNull
  public final ViewPager homeVp;

  private HomeActivityMoreFestivalBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTabLayout homeCtl, @NonNull ViewPager homeVp) {
    this.rootView = rootView;
    this.homeCtl = homeCtl;
    this.homeVp = homeVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityMoreFestivalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityMoreFestivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment is done separately below so bind
    // receives this layout's root.
    View root = inflater.inflate(R.layout.home_activity_more_festival, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityMoreFestivalBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The lookups run in a fixed order, and a miss breaks to the throw with id left at the failing
    // lookup; if both are missing, only home_ctl is reported.
    missingId: {
      id = R.id.home_ctl;
      CustomTabLayout homeCtl = ViewBindings.findChildViewById(rootView, id);
      if (homeCtl == null) {
        break missingId;
      }

      id = R.id.home_vp;
      ViewPager homeVp = ViewBindings.findChildViewById(rootView, id);
      if (homeVp == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new HomeActivityMoreFestivalBinding((LinearLayout) rootView, homeCtl, homeVp);
    }
    // getResourceName converts the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
