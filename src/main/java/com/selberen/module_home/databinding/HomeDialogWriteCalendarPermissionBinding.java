/*
 * Binds the home_dialog_write_calendar_permission layout, rooted in a ConstraintLayout, to five
 * typed fields: a custom button, two image views and two text views. inflate builds the tree and
 * hands it to bind. bind looks up each child by id and either constructs the binding with all of
 * them or throws an exception naming the first id it did not find.
 */
package com.selberen.module_home.databinding;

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
import com.selberen.module_home.R;

public final class HomeDialogWriteCalendarPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton homeBtn;

  @NonNull
  public final ImageView homeIvClose;

  @NonNull
  public final ImageView homeIvTip;

  @NonNull
  public final TextView homeTvDesc;

  @NonNull
  public final TextView homeTvTitle;

  /**
   * Called only from bind, once every view is known to be present.
   */
  private HomeDialogWriteCalendarPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton homeBtn, @NonNull ImageView homeIvClose, @NonNull ImageView homeIvTip,
      @NonNull TextView homeTvDesc, @NonNull TextView homeTvTitle) {
    this.rootView = rootView;
    this.homeBtn = homeBtn;
    this.homeIvClose = homeIvClose;
    this.homeIvTip = homeIvTip;
    this.homeTvDesc = homeTvDesc;
    this.homeTvTitle = homeTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogWriteCalendarPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogWriteCalendarPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, so parent must be non-null
    // whenever attachToParent is true; passing it here only gives the root matching layout params.
    View root = inflater.inflate(R.layout.home_dialog_write_calendar_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogWriteCalendarPermissionBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in the order of the fields; the first null breaks out of the block to the throw,
    // so at most one missing id is reported per call.
    missingId: {
      id = R.id.home_btn;
      CustomButton homeBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeBtn == null) {
        break missingId;
      }

      id = R.id.home_iv_close;
      ImageView homeIvClose = ViewBindings.findChildViewById(rootView, id);
      if (homeIvClose == null) {
        break missingId;
      }

      id = R.id.home_iv_tip;
      ImageView homeIvTip = ViewBindings.findChildViewById(rootView, id);
      if (homeIvTip == null) {
        break missingId;
      }

      id = R.id.home_tv_desc;
      TextView homeTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (homeTvDesc == null) {
        break missingId;
      }

      id = R.id.home_tv_title;
      TextView homeTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTvTitle == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new HomeDialogWriteCalendarPermissionBinding((ConstraintLayout) rootView, homeBtn,
          homeIvClose, homeIvTip, homeTvDesc, homeTvTitle);
    }
    // Converts the numeric id to its resource name, such as one ending in :id/home_tv_title, so
    // the failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
