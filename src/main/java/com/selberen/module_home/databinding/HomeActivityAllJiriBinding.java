/*
 * Binds the home_activity_all_jiri layout to typed view references. Both inflate overloads turn
 * the layout resource into a view tree, optionally attach it to a parent, and pass the root to
 * bind. bind looks up the tab layout, back image and view pager by id and wraps them with the
 * LinearLayout root. Because every path goes through bind, a layout lacking one of the three ids
 * fails when the binding is created, not later when a field is first used.
 */
package com.selberen.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.selberen.library_common.ui.view.CustomTabLayout;
import com.selberen.module_home.R;

public final class HomeActivityAllJiriBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTabLayout homeCtl;

  @NonNull
  public final ImageView homeIvBack;

  @NonNull
  public final ViewPager homeVp;

  private HomeActivityAllJiriBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTabLayout homeCtl, @NonNull ImageView homeIvBack,
      @NonNull ViewPager homeVp) {
    this.rootView = rootView;
    this.homeCtl = homeCtl;
    this.homeIvBack = homeIvBack;
    this.homeVp = homeVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityAllJiriBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityAllJiriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated with attachToParent false, so the parent only supplies layout params
    // and bind receives the layout's own root; if attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.home_activity_all_jiri, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityAllJiriBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block straight to the error path below, while
    // success returns from inside it, so the throw is reached only on a miss.
    missingId: {
      id = R.id.home_ctl;
      CustomTabLayout homeCtl = ViewBindings.findChildViewById(rootView, id);
      if (homeCtl == null) {
        break missingId;
      }

      id = R.id.home_iv_back;
      ImageView homeIvBack = ViewBindings.findChildViewById(rootView, id);
      if (homeIvBack == null) {
        break missingId;
      }

      id = R.id.home_vp;
      ViewPager homeVp = ViewBindings.findChildViewById(rootView, id);
      if (homeVp == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view tree whose root has another type
      // throws ClassCastException here.
      return new HomeActivityAllJiriBinding((LinearLayout) rootView, homeCtl, homeIvBack, homeVp);
    }
    // getResourceName turns the numeric id into its full package:type/name form so the message
    // names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
