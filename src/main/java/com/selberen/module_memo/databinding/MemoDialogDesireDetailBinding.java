/*
 * Holds typed references to the close icon, the like icon and the like-count text of the
 * desire-detail dialog, whose root is a FrameLayout. inflate creates the tree detached, attaches
 * it only on request, and passes it to bind. bind resolves the three children in a fixed order and
 * throws for the first one it cannot find.
 */
package com.selberen.module_memo.databinding;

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

import com.selberen.module_memo.R;

public final class MemoDialogDesireDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView memoIvDialogClose;

  @NonNull
  public final ImageView memoIvLike;

  @NonNull
  public final TextView memoTvLikeCount;

  private MemoDialogDesireDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView memoIvDialogClose, @NonNull ImageView memoIvLike,
      @NonNull TextView memoTvLikeCount) {
    this.rootView = rootView;
    this.memoIvDialogClose = memoIvDialogClose;
    this.memoIvLike = memoIvLike;
    this.memoTvLikeCount = memoTvLikeCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemoDialogDesireDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemoDialogDesireDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand below, so the parent is used only for
    // layout params. attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.memo_dialog_desire_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemoDialogDesireDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so on a break it names the first missing view. For example, if
    // memo_iv_like is absent, the close icon was found and the message names memo_iv_like.
    missingId: {
      id = R.id.memo_iv_dialog_close;
      ImageView memoIvDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (memoIvDialogClose == null) {
        break missingId;
      }

      id = R.id.memo_iv_like;
      ImageView memoIvLike = ViewBindings.findChildViewById(rootView, id);
      if (memoIvLike == null) {
        break missingId;
      }

      id = R.id.memo_tv_like_count;
      TextView memoTvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (memoTvLikeCount == null) {
        break missingId;
      }

      // This line is reached only when every lookup is non-null. The root must be a FrameLayout,
      // or the cast throws.
      return new MemoDialogDesireDetailBinding((FrameLayout) rootView, memoIvDialogClose, memoIvLike,
          memoTvLikeCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
