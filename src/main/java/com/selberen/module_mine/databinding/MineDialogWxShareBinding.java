/*
 * Binds a share dialog layout whose LinearLayout root holds one title TextView and two ImageViews,
 * exposing them as final fields. Both inflate overloads end in bind, which looks up each child by
 * ID in a fixed order and builds the binding only when all three are found; otherwise it throws,
 * naming the first missing ID.
 */
package com.selberen.module_mine.databinding;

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

import com.selberen.module_mine.R;

public final class MineDialogWxShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mineDialogTvShareTitle;

  @NonNull
  public final ImageView mineIvWxShare;

  @NonNull
  public final ImageView mineIvWxShare2;

  private MineDialogWxShareBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mineDialogTvShareTitle, @NonNull ImageView mineIvWxShare,
      @NonNull ImageView mineIvWxShare2) {
    this.rootView = rootView;
    this.mineDialogTvShareTitle = mineDialogTvShareTitle;
    this.mineIvWxShare = mineIvWxShare;
    this.mineIvWxShare2 = mineIvWxShare2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogWxShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogWxShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root via addView only when asked, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.mine_dialog_wx_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogWxShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found, so the message below can name it.
    missingId: {
      id = R.id.mine_dialog_tv_share_title;
      TextView mineDialogTvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (mineDialogTvShareTitle == null) {
        break missingId;
      }

      id = R.id.mine_iv_wx_share;
      ImageView mineIvWxShare = ViewBindings.findChildViewById(rootView, id);
      if (mineIvWxShare == null) {
        break missingId;
      }

      id = R.id.mine_iv_wx_share2;
      ImageView mineIvWxShare2 = ViewBindings.findChildViewById(rootView, id);
      if (mineIvWxShare2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or a ClassCastException is
      // thrown here.
      return new MineDialogWxShareBinding((LinearLayout) rootView, mineDialogTvShareTitle,
          mineIvWxShare, mineIvWxShare2);
    }
    // Converts the numeric ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
