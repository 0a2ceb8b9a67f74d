/*
 * Wraps the daily sign-in dialog layout, whose root must be a LinearLayout, with direct references
 * to its sign button, its continuous-sign-day text and its sign row. Both inflate overloads end in
 * bind. bind looks up each child by id and builds the binding only when all three are present;
 * otherwise it throws, naming the missing id's resource. getRoot hands back that root so the
 * caller can place it.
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
import com.selberen.module_mine.R;

public final class MineDialogDailySigninBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton mineBtnSign;

  @NonNull
  public final TextView mineDialogTvContinuousSignDay;

  @NonNull
  public final LinearLayout mineLlSign;

  private MineDialogDailySigninBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton mineBtnSign, @NonNull TextView mineDialogTvContinuousSignDay,
      @NonNull LinearLayout mineLlSign) {
    this.rootView = rootView;
    this.mineBtnSign = mineBtnSign;
    this.mineDialogTvContinuousSignDay = mineDialogTvContinuousSignDay;
    this.mineLlSign = mineLlSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogDailySigninBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root: no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogDailySigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false still lets the inflater build layout params for
    // it, and attaching is then done by hand. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.mine_dialog_daily_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogDailySigninBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view. id then still holds that
    // view's id, which the code after the block turns into a name.
    missingId: {
      id = R.id.mine_btn_sign;
      CustomButton mineBtnSign = ViewBindings.findChildViewById(rootView, id);
      if (mineBtnSign == null) {
        break missingId;
      }

      id = R.id.mine_dialog_tv_continuous_sign_day;
      TextView mineDialogTvContinuousSignDay = ViewBindings.findChildViewById(rootView, id);
      if (mineDialogTvContinuousSignDay == null) {
        break missingId;
      }

      id = R.id.mine_ll_sign;
      LinearLayout mineLlSign = ViewBindings.findChildViewById(rootView, id);
      if (mineLlSign == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new MineDialogDailySigninBinding((LinearLayout) rootView, mineBtnSign,
          mineDialogTvContinuousSignDay, mineLlSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if mine_dialog_tv_continuous_sign_day is absent, the message ends with that id's
    // full resource name in package:id/name form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
