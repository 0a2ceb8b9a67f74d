/*
 * Binds the five children of the mine_dialog_shichen_picker layout to typed final fields. inflate
 * creates the view tree and passes its root to bind, or callers bind a root they already have;
 * either way an instance exists only once every child is found, so its fields are never null. The
 * first child that cannot be found ends binding with a NullPointerException naming that resource.
 */
package com.selberen.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.library_picker.wheelview.view.WheelView;
import com.selberen.module_mine.R;

public final class MineDialogShichenPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout businessLlTitle;

  @NonNull
  public final TextView businessTvTitle;

  @NonNull
  public final CustomButton mineBtnCancel;

  @NonNull
  public final CustomButton mineBtnConfirm;

  @NonNull
  public final WheelView mineWheelShichen;

  /**
   * Called only from bind, once all five lookups have succeeded.
   */
  private MineDialogShichenPickerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout businessLlTitle, @NonNull TextView businessTvTitle,
      @NonNull CustomButton mineBtnCancel, @NonNull CustomButton mineBtnConfirm,
      @NonNull WheelView mineWheelShichen) {
    this.rootView = rootView;
    this.businessLlTitle = businessLlTitle;
    this.businessTvTitle = businessTvTitle;
    this.mineBtnCancel = mineBtnCancel;
    this.mineBtnConfirm = mineBtnConfirm;
    this.mineWheelShichen = mineWheelShichen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogShichenPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogShichenPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_dialog_shichen_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogShichenPickerBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one breaks out and is reported by id.
    int id;
    // On a break, id still holds the id just tried; e.g. with mine_btn_confirm absent, three
    // lookups pass and the fourth breaks with id equal to R.id.mine_btn_confirm.
    missingId: {
      id = R.id.business_ll_title;
      LinearLayout businessLlTitle = ViewBindings.findChildViewById(rootView, id);
      if (businessLlTitle == null) {
        break missingId;
      }

      id = R.id.business_tv_title;
      TextView businessTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (businessTvTitle == null) {
        break missingId;
      }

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

      id = R.id.mine_wheel_shichen;
      WheelView mineWheelShichen = ViewBindings.findChildViewById(rootView, id);
      if (mineWheelShichen == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast; a root of the wrong type throws
      // ClassCastException here, after all lookups have passed.
      return new MineDialogShichenPickerBinding((LinearLayout) rootView, businessLlTitle,
          businessTvTitle, mineBtnCancel, mineBtnConfirm, mineWheelShichen);
    }
    // Only the first missing child is named, even if later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
