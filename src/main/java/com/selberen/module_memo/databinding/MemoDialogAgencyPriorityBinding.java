/*
 * Holds typed references to the cancel button, the confirm button and the ComposeView of the
 * agency-priority dialog, whose root is a CustomContainerLayout. inflate creates the tree
 * detached, attaches it only when asked, and passes it to bind. bind resolves the three children
 * in a fixed order and throws for the first one that is absent.
 */
package com.selberen.module_memo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.library_common.ui.view.CustomContainerLayout;
import com.selberen.module_memo.R;

public final class MemoDialogAgencyPriorityBinding implements ViewBinding {
  @NonNull
  private final CustomContainerLayout rootView;

  @NonNull
  public final CustomButton memoBtnCancel;

  @NonNull
  public final CustomButton memoBtnConfirm;

  /**
   * This ComposeView hosts Compose content inside the view-based dialog. This class only finds it
   * and sets no content on it.
   */
  @NonNull
  public final ComposeView memoCpv;

  private MemoDialogAgencyPriorityBinding(@NonNull CustomContainerLayout rootView,
      @NonNull CustomButton memoBtnCancel, @NonNull CustomButton memoBtnConfirm,
      @NonNull ComposeView memoCpv) {
    this.rootView = rootView;
    this.memoBtnCancel = memoBtnCancel;
    this.memoBtnConfirm = memoBtnConfirm;
    this.memoCpv = memoCpv;
  }

  @Override
  @NonNull
  public CustomContainerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemoDialogAgencyPriorityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemoDialogAgencyPriorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the parent only supplies layout params, and it is
    // attached on the next line if requested.
    View root = inflater.inflate(R.layout.memo_dialog_agency_priority, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemoDialogAgencyPriorityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the id being looked up, so a break reports the view that failed. For
    // example, if memo_btn_confirm is absent, the cancel lookup has passed and the message names
    // memo_btn_confirm.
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

      id = R.id.memo_cpv;
      ComposeView memoCpv = ViewBindings.findChildViewById(rootView, id);
      if (memoCpv == null) {
        break missingId;
      }

      // This point is reached only when all three lookups are non-null. The root must be a
      // CustomContainerLayout, or the cast throws.
      return new MemoDialogAgencyPriorityBinding((CustomContainerLayout) rootView, memoBtnCancel,
          memoBtnConfirm, memoCpv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
