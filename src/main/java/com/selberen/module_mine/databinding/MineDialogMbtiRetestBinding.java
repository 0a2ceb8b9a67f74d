/*
 * Wraps the mine_dialog_mbti_retest layout in one object holding typed references to its root
 * ConstraintLayout, a CustomButton and two TextViews. Both inflate overloads lead into bind, which
 * finds each view beneath the root and passes them to the private constructor. Because bind is the
 * only caller of that constructor, every instance has all of its references set, and callers read
 * the public fields and hand getRoot to whatever shows the view.
 */
package com.selberen.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.module_mine.R;

public final class MineDialogMbtiRetestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton mineBtnConfirm;

  @NonNull
  public final TextView mineTvContent;

  @NonNull
  public final TextView mineTvTitle;

  private MineDialogMbtiRetestBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton mineBtnConfirm, @NonNull TextView mineTvContent,
      @NonNull TextView mineTvTitle) {
    this.rootView = rootView;
    this.mineBtnConfirm = mineBtnConfirm;
    this.mineTvContent = mineTvContent;
    this.mineTvTitle = mineTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogMbtiRetestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogMbtiRetestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout parameters.
    // When attachToParent is true the root is added afterwards, which needs a non-null parent, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.mine_dialog_mbti_retest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogMbtiRetestBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.mine_btn_confirm;
      CustomButton mineBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (mineBtnConfirm == null) {
        break missingId;
      }

      id = R.id.mine_tv_content;
      TextView mineTvContent = ViewBindings.findChildViewById(rootView, id);
      if (mineTvContent == null) {
        break missingId;
      }

      id = R.id.mine_tv_title;
      TextView mineTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mineTvTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new MineDialogMbtiRetestBinding((ConstraintLayout) rootView, mineBtnConfirm,
          mineTvContent, mineTvTitle);
    }
    // Reached only through a break, so id still holds the view that was not found. For example, if
    // only the title is absent, id is R.id.mine_tv_title and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
