/*
 * Binds the home_dialog_drama_unlock layout, exposing cancel and confirm CustomButtons under a
 * LinearLayout root. inflate builds the tree without attaching, attaches it only on request, and
 * passes the root to bind. bind finds the buttons in order, cancel then confirm. The first missing
 * one aborts with a NullPointerException naming its id, so a returned binding holds both buttons.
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

import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.module_home.R;

public final class HomeDialogDramaUnlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton homeBtnCancel;

  @NonNull
  public final CustomButton homeBtnConfirm;

  private HomeDialogDramaUnlockBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton homeBtnCancel, @NonNull CustomButton homeBtnConfirm) {
    this.rootView = rootView;
    this.homeBtnCancel = homeBtnCancel;
    this.homeBtnConfirm = homeBtnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogDramaUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogDramaUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here, and attaching is done explicitly below; with
    // attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.home_dialog_drama_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogDramaUnlockBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // A lookup miss breaks from this labeled block to the throw, leaving id at the failing lookup;
    // when both buttons are absent only the cancel id is reported.
    missingId: {
      id = R.id.home_btn_cancel;
      CustomButton homeBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (homeBtnCancel == null) {
        break missingId;
      }

      id = R.id.home_btn_confirm;
      CustomButton homeBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (homeBtnConfirm == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a tree with another root type throws
      // ClassCastException.
      return new HomeDialogDramaUnlockBinding((LinearLayout) rootView, homeBtnCancel,
          homeBtnConfirm);
    }
    // getResourceName converts the failing numeric id into its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
