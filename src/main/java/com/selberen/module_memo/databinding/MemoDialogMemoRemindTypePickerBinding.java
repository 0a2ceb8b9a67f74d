/*
 * Holds typed references to the thirteen child views of the remind-type picker dialog, whose root
 * is a LinearLayout. These include a title row, the cancel and confirm buttons, a WheelView, and a
 * ConstraintLayout that holds an hour text and a minute text, each with previous and next icons.
 * inflate builds the tree without attaching it, adds it to the parent only when asked, and
 * delegates to bind. bind looks up each child by id in a fixed order and either builds the holder
 * or throws with the name of the first id it could not resolve. Two fields carry a business prefix
 * instead of memo, but the lookup treats them like the rest.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.library_picker.wheelview.view.WheelView;
import com.selberen.module_memo.R;

public final class MemoDialogMemoRemindTypePickerBinding implements ViewBinding {
  /**
   * The root is kept private and returned through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other twelve child fields, this one is non-null once bind returns, because bind
   * throws rather than build a holder with a missing view.
   */
  @NonNull
  public final LinearLayout businessLlTitle;

  @NonNull
  public final TextView businessTvTitle;

  @NonNull
  public final CustomButton memoBtnCancel;

  @NonNull
  public final CustomButton memoBtnConfirm;

  /**
   * This field gives typed access to a ConstraintLayout with its own id. Its hour and minute views
   * are looked up from the dialog root, not from this container.
   */
  @NonNull
  public final ConstraintLayout memoClAdvance;

  @NonNull
  public final ImageView memoIvHourNext;

  @NonNull
  public final ImageView memoIvHourPre;

  @NonNull
  public final ImageView memoIvMinuteNext;

  @NonNull
  public final ImageView memoIvMinutePre;

  @NonNull
  public final TextView memoTv1;

  @NonNull
  public final TextView memoTvAdvanceHour;

  @NonNull
  public final TextView memoTvAdvanceMinute;

  /**
   * The WheelView comes from the picker library. This class only locates it and sets no items or
   * listeners.
   */
  @NonNull
  public final WheelView memoWheelRemindType;

  /**
   * The constructor is private, so instances come only from bind, after all thirteen lookups have
   * passed.
   */
  private MemoDialogMemoRemindTypePickerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout businessLlTitle, @NonNull TextView businessTvTitle,
      @NonNull CustomButton memoBtnCancel, @NonNull CustomButton memoBtnConfirm,
      @NonNull ConstraintLayout memoClAdvance, @NonNull ImageView memoIvHourNext,
      @NonNull ImageView memoIvHourPre, @NonNull ImageView memoIvMinuteNext,
      @NonNull ImageView memoIvMinutePre, @NonNull TextView memoTv1,
      @NonNull TextView memoTvAdvanceHour, @NonNull TextView memoTvAdvanceMinute,
      @NonNull WheelView memoWheelRemindType) {
    this.rootView = rootView;
    this.businessLlTitle = businessLlTitle;
    this.businessTvTitle = businessTvTitle;
    this.memoBtnCancel = memoBtnCancel;
    this.memoBtnConfirm = memoBtnConfirm;
    this.memoClAdvance = memoClAdvance;
    this.memoIvHourNext = memoIvHourNext;
    this.memoIvHourPre = memoIvHourPre;
    this.memoIvMinuteNext = memoIvMinuteNext;
    this.memoIvMinutePre = memoIvMinutePre;
    this.memoTv1 = memoTv1;
    this.memoTvAdvanceHour = memoTvAdvanceHour;
    this.memoTvAdvanceMinute = memoTvAdvanceMinute;
    this.memoWheelRemindType = memoWheelRemindType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemoDialogMemoRemindTypePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemoDialogMemoRemindTypePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the parent still provides layout params, and it is
    // attached by hand on request.
    View root = inflater.inflate(R.layout.memo_dialog_memo_remind_type_picker, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemoDialogMemoRemindTypePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the same order as the fields, and id is set before each one, so a break
    // leaves id naming the first failure. For example, if memo_iv_hour_next is the only absent
    // view, the five lookups before it succeed and the message names memo_iv_hour_next. Views
    // after it are never searched.
    missingId: {
      // The title views use ids with the business prefix, and the layout must define them just as
      // it defines the memo ones.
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

      id = R.id.memo_cl_advance;
      ConstraintLayout memoClAdvance = ViewBindings.findChildViewById(rootView, id);
      if (memoClAdvance == null) {
        break missingId;
      }

      id = R.id.memo_iv_hour_next;
      ImageView memoIvHourNext = ViewBindings.findChildViewById(rootView, id);
      if (memoIvHourNext == null) {
        break missingId;
      }

      id = R.id.memo_iv_hour_pre;
      ImageView memoIvHourPre = ViewBindings.findChildViewById(rootView, id);
      if (memoIvHourPre == null) {
        break missingId;
      }

      id = R.id.memo_iv_minute_next;
      ImageView memoIvMinuteNext = ViewBindings.findChildViewById(rootView, id);
      if (memoIvMinuteNext == null) {
        break missingId;
      }

      id = R.id.memo_iv_minute_pre;
      ImageView memoIvMinutePre = ViewBindings.findChildViewById(rootView, id);
      if (memoIvMinutePre == null) {
        break missingId;
      }

      // The id memo_tv1 is looked up the same way as the others, and a layout without it makes
      // bind throw.
      id = R.id.memo_tv1;
      TextView memoTv1 = ViewBindings.findChildViewById(rootView, id);
      if (memoTv1 == null) {
        break missingId;
      }

      id = R.id.memo_tv_advance_hour;
      TextView memoTvAdvanceHour = ViewBindings.findChildViewById(rootView, id);
      if (memoTvAdvanceHour == null) {
        break missingId;
      }

      id = R.id.memo_tv_advance_minute;
      TextView memoTvAdvanceMinute = ViewBindings.findChildViewById(rootView, id);
      if (memoTvAdvanceMinute == null) {
        break missingId;
      }

      // The wheel is the last lookup, so the holder is built only if it is also present.
      id = R.id.memo_wheel_remind_type;
      WheelView memoWheelRemindType = ViewBindings.findChildViewById(rootView, id);
      if (memoWheelRemindType == null) {
        break missingId;
      }

      // This point is reached only with all thirteen views non-null. The cast requires the layout
      // root to be a LinearLayout, and any other root fails with a ClassCastException.
      return new MemoDialogMemoRemindTypePickerBinding((LinearLayout) rootView, businessLlTitle,
          businessTvTitle, memoBtnCancel, memoBtnConfirm, memoClAdvance, memoIvHourNext,
          memoIvHourPre, memoIvMinuteNext, memoIvMinutePre, memoTv1, memoTvAdvanceHour,
          memoTvAdvanceMinute, memoWheelRemindType);
    }
    // getResourceName turns the numeric id left by the break into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
