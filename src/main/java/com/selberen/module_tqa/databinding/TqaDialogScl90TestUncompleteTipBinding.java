/*
 * Binds the tqa_dialog_scl90_test_uncomplete_tip layout. inflate builds its view tree, and bind
 * finds the CustomButton tqa_btn and the close image tqa_iv_dialog_close under the FrameLayout
 * root. bind stores both in public final fields or throws a NullPointerException naming the first
 * one not found.
 */
package com.selberen.module_tqa.databinding;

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
import com.selberen.module_tqa.R;

public final class TqaDialogScl90TestUncompleteTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomButton tqaBtn;

  @NonNull
  public final ImageView tqaIvDialogClose;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private TqaDialogScl90TestUncompleteTipBinding(@NonNull FrameLayout rootView,
      @NonNull CustomButton tqaBtn, @NonNull ImageView tqaIvDialogClose) {
    this.rootView = rootView;
    this.tqaBtn = tqaBtn;
    this.tqaIvDialogClose = tqaIvDialogClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TqaDialogScl90TestUncompleteTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the returned root has no parent layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TqaDialogScl90TestUncompleteTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.tqa_dialog_scl90_test_uncomplete_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TqaDialogScl90TestUncompleteTipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // If tqa_btn is missing, the block exits here and tqa_iv_dialog_close is never searched, so
      // a layout lacking both reports only tqa_btn.
      id = R.id.tqa_btn;
      CustomButton tqaBtn = ViewBindings.findChildViewById(rootView, id);
      if (tqaBtn == null) {
        break missingId;
      }

      id = R.id.tqa_iv_dialog_close;
      ImageView tqaIvDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (tqaIvDialogClose == null) {
        break missingId;
      }

      // rootView must itself be a FrameLayout, or this cast throws a ClassCastException even
      // though both children were found.
      return new TqaDialogScl90TestUncompleteTipBinding((FrameLayout) rootView, tqaBtn,
          tqaIvDialogClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
