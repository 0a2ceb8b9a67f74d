/*
 * Binds the three views of the dtc_item_mryy layout to typed fields. The layout has a LinearLayout
 * root with two ImageViews and a TextView. Both inflate overloads lead into bind, which finds each
 * child by id. It then builds the immutable holder, or throws an exception that names the first id
 * it could not find.
 */
package com.selberen.module_daily_test_content.databinding;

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

import com.selberen.module_daily_test_content.R;

public final class DtcItemMryyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dtcIvLike;

  @NonNull
  public final ImageView dtcIvThumb;

  @NonNull
  public final TextView dtcTvLikeCount;

  private DtcItemMryyBinding(@NonNull LinearLayout rootView, @NonNull ImageView dtcIvLike,
      @NonNull ImageView dtcIvThumb, @NonNull TextView dtcTvLikeCount) {
    this.rootView = rootView;
    this.dtcIvLike = dtcIvLike;
    this.dtcIvThumb = dtcIvThumb;
    this.dtcTvLikeCount = dtcTvLikeCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DtcItemMryyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DtcItemMryyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates with attachToParent false even when the caller asked to attach. The parent
    // still supplies layout params, but the inflated root itself is returned, and attaching is
    // done by hand on the next line.
    View root = inflater.inflate(R.layout.dtc_item_mryy, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DtcItemMryyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.dtc_iv_like;
      ImageView dtcIvLike = ViewBindings.findChildViewById(rootView, id);
      if (dtcIvLike == null) {
        break missingId;
      }

      id = R.id.dtc_iv_thumb;
      ImageView dtcIvThumb = ViewBindings.findChildViewById(rootView, id);
      if (dtcIvThumb == null) {
        break missingId;
      }

      id = R.id.dtc_tv_like_count;
      TextView dtcTvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (dtcTvLikeCount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root is another type throws
      // ClassCastException.
      return new DtcItemMryyBinding((LinearLayout) rootView, dtcIvLike, dtcIvThumb, dtcTvLikeCount);
    }
    // id still holds the value set just before the failing lookup, so getResourceName names
    // exactly that child. For example, it names dtc_iv_thumb when the like icon was found but the
    // thumbnail was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
