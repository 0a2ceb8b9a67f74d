/*
 * Binds the sign-in success dialog layout, rooted in a ConstraintLayout, to its action button,
 * close icon and gold text view. Inflation and binding follow one path: inflate builds the tree,
 * optionally attaches it, and bind finds each child by id. bind constructs the object only when
 * the button, icon and text are all present. The private constructor can only be reached through
 * bind, so every instance has non-null views.
 */
package com.selberen.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.module_mine.R;

public final class MineDialogSigninSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton mineDialogBtn;

  @NonNull
  public final ImageView mineDialogIvClose;

  @NonNull
  public final TextView mineDialogTvGold;

  private MineDialogSigninSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton mineDialogBtn, @NonNull ImageView mineDialogIvClose,
      @NonNull TextView mineDialogTvGold) {
    this.rootView = rootView;
    this.mineDialogBtn = mineDialogBtn;
    this.mineDialogIvClose = mineDialogIvClose;
    this.mineDialogTvGold = mineDialogTvGold;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogSigninSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps its own layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogSigninSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.mine_dialog_signin_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogSigninSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Checks go button, close icon, then gold text; the first miss exits the block carrying its
    // id.
    missingId: {
      id = R.id.mine_dialog_btn;
      CustomButton mineDialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (mineDialogBtn == null) {
        break missingId;
      }

      id = R.id.mine_dialog_iv_close;
      ImageView mineDialogIvClose = ViewBindings.findChildViewById(rootView, id);
      if (mineDialogIvClose == null) {
        break missingId;
      }

      id = R.id.mine_dialog_tv_gold;
      TextView mineDialogTvGold = ViewBindings.findChildViewById(rootView, id);
      if (mineDialogTvGold == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new MineDialogSigninSuccessBinding((ConstraintLayout) rootView, mineDialogBtn,
          mineDialogIvClose, mineDialogTvGold);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: without mine_dialog_tv_gold, the exception names that id's resource in
    // package:id/name form, not the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
