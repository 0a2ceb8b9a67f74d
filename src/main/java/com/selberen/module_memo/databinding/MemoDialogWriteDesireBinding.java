/*
 * Gives typed access to the memo_dialog_write_desire layout, which holds a confirm button, an edit
 * field and a close icon under a FrameLayout root. Both inflate overloads create the tree
 * unattached and pass its root to bind. bind requires all three children and throws an exception
 * naming the first missing id, so a returned binding never holds a null view.
 */
package com.selberen.module_memo.databinding;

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
import com.selberen.module_memo.R;

public final class MemoDialogWriteDesireBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomButton memoBtnConfirm;

  @NonNull
  public final CustomEditText memoEdt;

  @NonNull
  public final ImageView memoIvDialogClose;

  private MemoDialogWriteDesireBinding(@NonNull FrameLayout rootView,
      @NonNull CustomButton memoBtnConfirm, @NonNull CustomEditText memoEdt,
      @NonNull ImageView memoIvDialogClose) {
    this.rootView = rootView;
    this.memoBtnConfirm = memoBtnConfirm;
    this.memoEdt = memoEdt;
    this.memoIvDialogClose = memoIvDialogClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemoDialogWriteDesireBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means default layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemoDialogWriteDesireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.memo_dialog_write_desire, parent, false);
    // Attach only when asked; parent must then be non-null, and the single-argument overload never
    // takes this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemoDialogWriteDesireBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // On any null lookup, control jumps past the return to the exception below, with id left at
    // the missing view.
    missingId: {
      id = R.id.memo_btn_confirm;
      CustomButton memoBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (memoBtnConfirm == null) {
        break missingId;
      }

      id = R.id.memo_edt;
      CustomEditText memoEdt = ViewBindings.findChildViewById(rootView, id);
      if (memoEdt == null) {
        break missingId;
      }

      id = R.id.memo_iv_dialog_close;
      ImageView memoIvDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (memoIvDialogClose == null) {
        break missingId;
      }

      // This cast succeeds only when the layout's root element is a FrameLayout.
      return new MemoDialogWriteDesireBinding((FrameLayout) rootView, memoBtnConfirm, memoEdt,
          memoIvDialogClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
