/*
 * Binds the views of the memo_dialog_qmy_achievement layout to typed fields. Each inflate overload
 * builds the view tree from that layout and hands its root to bind. bind looks up four required
 * children by id and either returns a binding holding them or throws an exception naming the first
 * one it could not find. The root is kept separately and is returned by getRoot.
 */
package com.selberen.module_memo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selberen.module_memo.R;

public final class MemoDialogQmyAchievementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout memoBtn;

  @NonNull
  public final ImageView memoIvMedal;

  @NonNull
  public final TextView memoTvLjCount;

  @NonNull
  public final TextView memoTvTitle;

  private MemoDialogQmyAchievementBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout memoBtn, @NonNull ImageView memoIvMedal,
      @NonNull TextView memoTvLjCount, @NonNull TextView memoTvTitle) {
    this.rootView = rootView;
    this.memoBtn = memoBtn;
    this.memoIvMedal = memoIvMedal;
    this.memoTvLjCount = memoTvLjCount;
    this.memoTvTitle = memoTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemoDialogQmyAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemoDialogQmyAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the inflater uses it only for layout params and does not attach, so
    // the returned view is the layout's own root rather than the parent. Attaching happens
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.memo_dialog_qmy_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemoDialogQmyAchievementBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null leaves the block. For example, if
    // memo_iv_medal is absent, id still holds R.id.memo_iv_medal and the two later lookups are
    // skipped.
    missingId: {
      id = R.id.memo_btn;
      FrameLayout memoBtn = ViewBindings.findChildViewById(rootView, id);
      if (memoBtn == null) {
        break missingId;
      }

      id = R.id.memo_iv_medal;
      ImageView memoIvMedal = ViewBindings.findChildViewById(rootView, id);
      if (memoIvMedal == null) {
        break missingId;
      }

      id = R.id.memo_tv_lj_count;
      TextView memoTvLjCount = ViewBindings.findChildViewById(rootView, id);
      if (memoTvLjCount == null) {
        break missingId;
      }

      id = R.id.memo_tv_title;
      TextView memoTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (memoTvTitle == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new MemoDialogQmyAchievementBinding((LinearLayout) rootView, memoBtn, memoIvMedal,
          memoTvLjCount, memoTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
