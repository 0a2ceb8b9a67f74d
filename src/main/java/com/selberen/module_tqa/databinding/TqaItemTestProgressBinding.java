/*
 * Binds the tqa_item_test_progress layout, whose root is a LinearLayout, to two fields: a
 * CustomProgressBar mine_cpb and a TextView mine_tv_title. inflate creates the tree from the
 * layout, and bind finds both children by id. bind then hands them to the private constructor or
 * throws with the first missing id.
 */
package com.selberen.module_tqa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selberen.library_common.ui.view.loading.CustomProgressBar;
import com.selberen.module_tqa.R;

public final class TqaItemTestProgressBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, unlike the FrameLayout roots of the dialog bindings. bind casts the
   * received view to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomProgressBar mineCpb;

  @NonNull
  public final TextView mineTvTitle;

  private TqaItemTestProgressBinding(@NonNull LinearLayout rootView,
      @NonNull CustomProgressBar mineCpb, @NonNull TextView mineTvTitle) {
    this.rootView = rootView;
    this.mineCpb = mineCpb;
    this.mineTvTitle = mineTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TqaItemTestProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root keeps none of its layout_ attributes as params until a caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TqaItemTestProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is needed when attachToParent is true, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.tqa_item_test_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TqaItemTestProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order. If mine_cpb is absent, id stays R.id.mine_cpb and the
      // title lookup is skipped.
      id = R.id.mine_cpb;
      CustomProgressBar mineCpb = ViewBindings.findChildViewById(rootView, id);
      if (mineCpb == null) {
        break missingId;
      }

      id = R.id.mine_tv_title;
      TextView mineTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mineTvTitle == null) {
        break missingId;
      }

      return new TqaItemTestProgressBinding((LinearLayout) rootView, mineCpb, mineTvTitle);
    }
    // Turns the failed id into its resource name, so the message ends with something like
    // id/mine_tv_title instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
