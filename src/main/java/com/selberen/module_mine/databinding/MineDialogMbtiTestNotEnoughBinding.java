/*
 * Wraps the mine_dialog_mbti_test_not_enough layout, holding its root FrameLayout and six child
 * views: a CustomButton, an ImageView, a LinearLayout and three TextViews. Either inflate overload
 * builds the view tree and calls bind, which resolves the six views in order and builds the
 * instance through the private constructor. A missing view stops binding with an exception that
 * names that view, so no partly filled binding is ever returned.
 */
package com.selberen.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.module_mine.R;

public final class MineDialogMbtiTestNotEnoughBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomButton mineBtnConfirm;

  @NonNull
  public final ImageView mineIvDialogClose;

  @NonNull
  public final LinearLayout mineLlTitle;

  @NonNull
  public final TextView mineTvContent;

  @NonNull
  public final TextView mineTvMyGold;

  @NonNull
  public final TextView mineTvTitle;

  private MineDialogMbtiTestNotEnoughBinding(@NonNull FrameLayout rootView,
      @NonNull CustomButton mineBtnConfirm, @NonNull ImageView mineIvDialogClose,
      @NonNull LinearLayout mineLlTitle, @NonNull TextView mineTvContent,
      @NonNull TextView mineTvMyGold, @NonNull TextView mineTvTitle) {
    this.rootView = rootView;
    this.mineBtnConfirm = mineBtnConfirm;
    this.mineIvDialogClose = mineIvDialogClose;
    this.mineLlTitle = mineLlTitle;
    this.mineTvContent = mineTvContent;
    this.mineTvMyGold = mineTvMyGold;
    this.mineTvTitle = mineTvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogMbtiTestNotEnoughBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so nothing is attached and no container
    // layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogMbtiTestNotEnoughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The parent is used only for layout parameters, and
    // when attachToParent is true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_dialog_mbti_test_not_enough, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogMbtiTestNotEnoughBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one breaks out with its id.
    int id;
    // Falling off the end of this block is impossible, because the last statement returns. Only a
    // break reaches the throw that follows.
    missingId: {
      id = R.id.mine_btn_confirm;
      CustomButton mineBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (mineBtnConfirm == null) {
        break missingId;
      }

      id = R.id.mine_iv_dialog_close;
      ImageView mineIvDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (mineIvDialogClose == null) {
        break missingId;
      }

      id = R.id.mine_ll_title;
      LinearLayout mineLlTitle = ViewBindings.findChildViewById(rootView, id);
      if (mineLlTitle == null) {
        break missingId;
      }

      id = R.id.mine_tv_content;
      TextView mineTvContent = ViewBindings.findChildViewById(rootView, id);
      if (mineTvContent == null) {
        break missingId;
      }

      // If this lookup fails, id is R.id.mine_tv_my_gold, and the title lookup after it is
      // skipped.
      id = R.id.mine_tv_my_gold;
      TextView mineTvMyGold = ViewBindings.findChildViewById(rootView, id);
      if (mineTvMyGold == null) {
        break missingId;
      }

      id = R.id.mine_tv_title;
      TextView mineTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mineTvTitle == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw a ClassCastException, even when all
      // six children were found.
      return new MineDialogMbtiTestNotEnoughBinding((FrameLayout) rootView, mineBtnConfirm,
          mineIvDialogClose, mineLlTitle, mineTvContent, mineTvMyGold, mineTvTitle);
    }
    // The id left in place by the break picks the resource name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
