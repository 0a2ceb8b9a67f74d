/*
 * Holds the views of the mine_activity_date_convert layout: a CustomTabLayout, a back ImageView
 * and a ViewPager under a LinearLayout root. inflate creates the tree and passes its root to bind.
 * bind looks up the three children in a fixed order and either returns a complete binding or
 * throws, naming the first child that is missing.
 */
package com.selberen.module_mine.databinding;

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
import com.selberen.module_mine.R;

public final class MineActivityDateConvertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTabLayout mineCtl;

  @NonNull
  public final ImageView mineIvBack;

  @NonNull
  public final ViewPager mineVp;

  private MineActivityDateConvertBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTabLayout mineCtl, @NonNull ImageView mineIvBack,
      @NonNull ViewPager mineVp) {
    this.rootView = rootView;
    this.mineCtl = mineCtl;
    this.mineIvBack = mineIvBack;
    this.mineVp = mineVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityDateConvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityDateConvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added to parent only when attachToParent is true. That
    // case needs a non-null parent, and bind always gets the layout root.
    View root = inflater.inflate(R.layout.mine_activity_date_convert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityDateConvertBinding bind(@NonNull View rootView) {
    // Holds the ID of the first view that could not be found, for the error message.
    int id;
    // Each step sets id before its lookup, so a break leaves id pointing at the view that was not
    // found. Example: if mine_ctl and mine_iv_back are found but mine_vp is not, id ends as
    // R.id.mine_vp and the exception names that resource.
    missingId: {
      id = R.id.mine_ctl;
      final CustomTabLayout mineCtl = ViewBindings.findChildViewById(rootView, id);
      if (mineCtl == null) {
        break missingId;
      }

      id = R.id.mine_iv_back;
      final ImageView mineIvBack = ViewBindings.findChildViewById(rootView, id);
      if (mineIvBack == null) {
        break missingId;
      }

      id = R.id.mine_vp;
      final ViewPager mineVp = ViewBindings.findChildViewById(rootView, id);
      if (mineVp == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast assumes the layout's top element is
      // a LinearLayout.
      return new MineActivityDateConvertBinding((LinearLayout) rootView, mineCtl, mineIvBack,
          mineVp);
    }
    // Runs only after a break. getResourceName converts the numeric id into its resource name for
    // the message.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
