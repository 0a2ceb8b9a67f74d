/*
 * Holds typed references to the eight child views of the agency-edit dialog layout, whose root is
 * a CustomContainerLayout. inflate builds the view tree without attaching it, adds the tree to the
 * parent only when asked, and then hands it to bind. bind looks up each required child by id in a
 * fixed order. It either builds the holder or throws, naming the first id it could not find.
 * Callers may also call bind directly on a view they inflated themselves, as long as its root is a
 * CustomContainerLayout.
 */
package com.selberen.module_memo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.library_common.ui.view.CustomContainerLayout;
import com.selberen.library_common.ui.view.CustomEditText;
import com.selberen.module_memo.R;

public final class MemoDialogAgencyEditBinding implements ViewBinding {
  @NonNull
  private final CustomContainerLayout rootView;

  @NonNull
  public final CustomButton memoBtnSave;

  @NonNull
  public final CustomEditText memoEdtTitle;

  @NonNull
  public final ImageView memoIvPriority;

  @NonNull
  public final LinearLayout memoLlBottomMenu;

  @NonNull
  public final LinearLayout memoLlPriority;

  @NonNull
  public final LinearLayout memoLlRemindTime;

  @NonNull
  public final TextView memoTvPriority;

  @NonNull
  public final TextView memoTvRemindTime;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * field for null.
   */
  private MemoDialogAgencyEditBinding(@NonNull CustomContainerLayout rootView,
      @NonNull CustomButton memoBtnSave, @NonNull CustomEditText memoEdtTitle,
      @NonNull ImageView memoIvPriority, @NonNull LinearLayout memoLlBottomMenu,
      @NonNull LinearLayout memoLlPriority, @NonNull LinearLayout memoLlRemindTime,
      @NonNull TextView memoTvPriority, @NonNull TextView memoTvRemindTime) {
    this.rootView = rootView;
    this.memoBtnSave = memoBtnSave;
    this.memoEdtTitle = memoEdtTitle;
    this.memoIvPriority = memoIvPriority;
    this.memoLlBottomMenu = memoLlBottomMenu;
    this.memoLlPriority = memoLlPriority;
    this.memoLlRemindTime = memoLlRemindTime;
    this.memoTvPriority = memoTvPriority;
    this.memoTvRemindTime = memoTvRemindTime;
  }

  @Override
  @NonNull
  public CustomContainerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemoDialogAgencyEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemoDialogAgencyEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false even when attaching, and added by hand
    // afterwards. The parent is still used to read the root's layout attributes.
    View root = inflater.inflate(R.layout.memo_dialog_agency_edit, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemoDialogAgencyEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so on a break id still names the view that failed. For
    // example, if memo_iv_priority is absent, the first two lookups have succeeded and the message
    // names memo_iv_priority.
    missingId: {
      id = R.id.memo_btn_save;
      CustomButton memoBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (memoBtnSave == null) {
        break missingId;
      }

      id = R.id.memo_edt_title;
      CustomEditText memoEdtTitle = ViewBindings.findChildViewById(rootView, id);
      if (memoEdtTitle == null) {
        break missingId;
      }

      id = R.id.memo_iv_priority;
      ImageView memoIvPriority = ViewBindings.findChildViewById(rootView, id);
      if (memoIvPriority == null) {
        break missingId;
      }

      id = R.id.memo_ll_bottom_menu;
      LinearLayout memoLlBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (memoLlBottomMenu == null) {
        break missingId;
      }

      id = R.id.memo_ll_priority;
      LinearLayout memoLlPriority = ViewBindings.findChildViewById(rootView, id);
      if (memoLlPriority == null) {
        break missingId;
      }

      id = R.id.memo_ll_remind_time;
      LinearLayout memoLlRemindTime = ViewBindings.findChildViewById(rootView, id);
      if (memoLlRemindTime == null) {
        break missingId;
      }

      id = R.id.memo_tv_priority;
      TextView memoTvPriority = ViewBindings.findChildViewById(rootView, id);
      if (memoTvPriority == null) {
        break missingId;
      }

      id = R.id.memo_tv_remind_time;
      TextView memoTvRemindTime = ViewBindings.findChildViewById(rootView, id);
      if (memoTvRemindTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CustomContainerLayout, and any other root type
      // fails with a ClassCastException.
      return new MemoDialogAgencyEditBinding((CustomContainerLayout) rootView, memoBtnSave,
          memoEdtTitle, memoIvPriority, memoLlBottomMenu, memoLlPriority, memoLlRemindTime,
          memoTvPriority, memoTvRemindTime);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
