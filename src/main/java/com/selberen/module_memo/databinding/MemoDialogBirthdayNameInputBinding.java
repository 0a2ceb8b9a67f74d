/*
 * Holds typed references to the two buttons and the text field of the birthday-name input dialog,
 * whose root is a LinearLayout. inflate builds the tree without attaching it, adds it to the
 * parent only when asked, and delegates to bind. bind checks each child by id in a fixed order and
 * throws, naming the first one that is missing.
 */
package com.selberen.module_memo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.library_common.ui.view.CustomEditText;
import com.selberen.module_memo.R;

public final class MemoDialogBirthdayNameInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton memoBtnCancel;

  @NonNull
  public final CustomButton memoBtnConfirm;

  @NonNull
  public final CustomEditText memoEdt;

  private MemoDialogBirthdayNameInputBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton memoBtnCancel, @NonNull CustomButton memoBtnConfirm,
      @NonNull CustomEditText memoEdt) {
    this.rootView = rootView;
    this.memoBtnCancel = memoBtnCancel;
    this.memoBtnConfirm = memoBtnConfirm;
    this.memoEdt = memoEdt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemoDialogBirthdayNameInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemoDialogBirthdayNameInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the parent supplies layout params. With a null parent
    // none are built, and attaching with a null parent throws below.
    View root = inflater.inflate(R.layout.memo_dialog_birthday_name_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemoDialogBirthdayNameInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always names the lookup in progress, so a break carries the failing id. For example, if
    // memo_edt is absent, both buttons were found and the message names memo_edt.
    missingId: {
      id = R.id.memo_btn_cancel;
      CustomButton memoBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (memoBtnCancel == null) {
        break missingId;
      }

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

      // This line is reached only after all three lookups succeed. The cast requires the layout
      // root to be a LinearLayout.
      return new MemoDialogBirthdayNameInputBinding((LinearLayout) rootView, memoBtnCancel,
          memoBtnConfirm, memoEdt);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
