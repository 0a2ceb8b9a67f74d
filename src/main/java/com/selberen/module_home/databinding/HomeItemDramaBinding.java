/*
 * Looks up the four child views of a home_item_drama item by id and stores them, along with the
 * root LinearLayout, in final fields. Both inflate overloads funnel into bind, which resolves the
 * children in a fixed order and throws at the first one that is missing. A returned instance
 * therefore always has every field set.
 */
package com.selberen.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selberen.module_home.R;

public final class HomeItemDramaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView homeIvThumb;

  @NonNull
  public final TextView homeTvHot;

  @NonNull
  public final TextView homeTvTitle;

  @NonNull
  public final TextView homeTvType;

  private HomeItemDramaBinding(@NonNull LinearLayout rootView, @NonNull ImageView homeIvThumb,
      @NonNull TextView homeTvHot, @NonNull TextView homeTvTitle, @NonNull TextView homeTvType) {
    this.rootView = rootView;
    this.homeIvThumb = homeIvThumb;
    this.homeTvHot = homeTvHot;
    this.homeTvTitle = homeTvTitle;
    this.homeTvType = homeTvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemDramaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root gets default layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters and
    // attaching is done below by hand. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.home_item_drama, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static HomeItemDramaBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id of the first view not found.
    int id;
    // For example, if home_iv_thumb and home_tv_hot are found but home_tv_title is not, the third
    // check breaks out and the exception names home_tv_title's resource. home_tv_type is never
    // searched in that case.
    missingId: {
      id = R.id.home_iv_thumb;
      ImageView homeIvThumb = ViewBindings.findChildViewById(rootView, id);
      if (homeIvThumb == null) {
        break missingId;
      }

      id = R.id.home_tv_hot;
      TextView homeTvHot = ViewBindings.findChildViewById(rootView, id);
      if (homeTvHot == null) {
        break missingId;
      }

      id = R.id.home_tv_title;
      TextView homeTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTvTitle == null) {
        break missingId;
      }

      id = R.id.home_tv_type;
      TextView homeTvType = ViewBindings.findChildViewById(rootView, id);
      if (homeTvType == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, and any other root type fails with
      // ClassCastException.
      return new HomeItemDramaBinding((LinearLayout) rootView, homeIvThumb, homeTvHot, homeTvTitle,
          homeTvType);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
