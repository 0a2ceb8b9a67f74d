/*
 * Binds the feedback dialog layout, whose root must be a FrameLayout, exposing its submit button,
 * its close icon and its feedback text field. The inflate overloads create the view tree,
 * optionally add it to a parent, and pass it to bind. bind resolves all three children by id or
 * throws on the first one it cannot find. Nothing here reads or writes the views' content; callers
 * use the public fields after binding.
 */
package com.selberen.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.library_common.ui.view.CustomEditText;
import com.selberen.module_mine.R;

public final class MineDialogFeedbackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomButton mineBtnFeedback;

  @NonNull
  public final ImageView mineDialogIvClose;

  @NonNull
  public final CustomEditText mineEdtFeedback;

  private MineDialogFeedbackBinding(@NonNull FrameLayout rootView,
      @NonNull CustomButton mineBtnFeedback, @NonNull ImageView mineDialogIvClose,
      @NonNull CustomEditText mineEdtFeedback) {
    this.rootView = rootView;
    this.mineBtnFeedback = mineBtnFeedback;
    this.mineDialogIvClose = mineDialogIvClose;
    this.mineEdtFeedback = mineEdtFeedback;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a parentless root that the caller attaches later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params. When attachToParent
    // is true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.mine_dialog_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: any null lookup breaks out with id left at the failing view, so one error
    // path serves all three checks.
    missingId: {
      id = R.id.mine_btn_feedback;
      CustomButton mineBtnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (mineBtnFeedback == null) {
        break missingId;
      }

      id = R.id.mine_dialog_iv_close;
      ImageView mineDialogIvClose = ViewBindings.findChildViewById(rootView, id);
      if (mineDialogIvClose == null) {
        break missingId;
      }

      id = R.id.mine_edt_feedback;
      CustomEditText mineEdtFeedback = ViewBindings.findChildViewById(rootView, id);
      if (mineEdtFeedback == null) {
        break missingId;
      }

      // A root of any other type than FrameLayout throws ClassCastException here.
      return new MineDialogFeedbackBinding((FrameLayout) rootView, mineBtnFeedback,
          mineDialogIvClose, mineEdtFeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout lacking mine_edt_feedback yields the message "Missing required view with
    // ID: " followed by that id's package-qualified resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
