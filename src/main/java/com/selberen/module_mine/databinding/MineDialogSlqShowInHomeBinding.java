/*
 * Binds a two-button confirmation layout, rooted in a LinearLayout, exposing a cancel button and a
 * confirm button. inflate builds the tree and forwards it to bind. bind resolves both buttons by
 * id and returns a binding only if both are found; otherwise it throws with the missing id's
 * resource name.
 */
package com.selberen.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.module_mine.R;

public final class MineDialogSlqShowInHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton mineBtnCancel;

  @NonNull
  public final CustomButton mineBtnConfirm;

  private MineDialogSlqShowInHomeBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton mineBtnCancel, @NonNull CustomButton mineBtnConfirm) {
    this.rootView = rootView;
    this.mineBtnCancel = mineBtnCancel;
    this.mineBtnConfirm = mineBtnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogSlqShowInHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root not yet placed in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogSlqShowInHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent even though attachment is manual. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_dialog_slq_show_in_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogSlqShowInHomeBinding bind(@NonNull View rootView) {
    int id;
    // Cancel is checked before confirm, so if both are missing only the cancel id appears in the
    // error.
    missingId: {
      id = R.id.mine_btn_cancel;
      CustomButton mineBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (mineBtnCancel == null) {
        break missingId;
      }

      id = R.id.mine_btn_confirm;
      CustomButton mineBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (mineBtnConfirm == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new MineDialogSlqShowInHomeBinding((LinearLayout) rootView, mineBtnCancel,
          mineBtnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields the full package:id/name form, which is what gets reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
