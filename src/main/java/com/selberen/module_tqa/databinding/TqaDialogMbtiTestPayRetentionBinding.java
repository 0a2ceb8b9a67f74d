/*
 * Binds the views of the tqa_dialog_mbti_test_pay_retention layout to typed fields. inflate builds
 * the view tree from that layout and passes it to bind. bind looks up five required child views by
 * id, and the private constructor stores them together with the FrameLayout root. Callers use
 * inflate or bind, then read the public fields and use getRoot() as the dialog content. If an id
 * is missing, bind throws a NullPointerException, so no field is ever left null.
 */
package com.selberen.module_tqa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selberen.module_tqa.R;

public final class TqaDialogMbtiTestPayRetentionBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it receives to FrameLayout, so a layout whose
   * root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mineBtnUnlock;

  @NonNull
  public final ImageView mineIvClose;

  @NonNull
  public final TextView mineTvCountdown;

  @NonNull
  public final TextView mineTvPrice;

  @NonNull
  public final TextView mineTvUnlock;

  /**
   * Private, so every instance comes from bind, which has already checked that each view is
   * non-null.
   */
  private TqaDialogMbtiTestPayRetentionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mineBtnUnlock, @NonNull ImageView mineIvClose,
      @NonNull TextView mineTvCountdown, @NonNull TextView mineTvPrice,
      @NonNull TextView mineTvUnlock) {
    this.rootView = rootView;
    this.mineBtnUnlock = mineBtnUnlock;
    this.mineIvClose = mineIvClose;
    this.mineTvCountdown = mineTvCountdown;
    this.mineTvPrice = mineTvPrice;
    this.mineTvUnlock = mineTvUnlock;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TqaDialogMbtiTestPayRetentionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params from, so the root's
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TqaDialogMbtiTestPayRetentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and adds the view by hand afterwards, so parent is used only
    // to build matching layout params. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.tqa_dialog_mbti_test_pay_retention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TqaDialogMbtiTestPayRetentionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup first writes its id into id, so after a break id names exactly the view that
      // was not found. For example, if the unlock button and close image exist but
      // mine_tv_countdown does not, the block exits at the third check with id =
      // R.id.mine_tv_countdown, and the later ids are never searched.
      id = R.id.mine_btn_unlock;
      FrameLayout mineBtnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (mineBtnUnlock == null) {
        break missingId;
      }

      id = R.id.mine_iv_close;
      ImageView mineIvClose = ViewBindings.findChildViewById(rootView, id);
      if (mineIvClose == null) {
        break missingId;
      }

      id = R.id.mine_tv_countdown;
      TextView mineTvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (mineTvCountdown == null) {
        break missingId;
      }

      id = R.id.mine_tv_price;
      TextView mineTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (mineTvPrice == null) {
        break missingId;
      }

      id = R.id.mine_tv_unlock;
      TextView mineTvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (mineTvUnlock == null) {
        break missingId;
      }

      return new TqaDialogMbtiTestPayRetentionBinding((FrameLayout) rootView, mineBtnUnlock,
          mineIvClose, mineTvCountdown, mineTvPrice, mineTvUnlock);
    }
    // Runs only after a break. getResourceName turns the int id into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
