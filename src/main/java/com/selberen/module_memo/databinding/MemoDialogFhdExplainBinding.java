/*
 * Holds a typed reference to the single close icon of a FrameLayout-rooted explanation dialog.
 * inflate builds the tree detached, attaches it only when asked, and passes it to bind, which
 * throws if the icon is absent.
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

import com.selberen.module_memo.R;

public final class MemoDialogFhdExplainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView memoIvDialogClose;

  private MemoDialogFhdExplainBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView memoIvDialogClose) {
    this.rootView = rootView;
    this.memoIvDialogClose = memoIvDialogClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemoDialogFhdExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemoDialogFhdExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand below. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.memo_dialog_fhd_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemoDialogFhdExplainBinding bind(@NonNull View rootView) {
    // With only one view to check, no labeled block is needed, and a null result throws at once
    // with the resource name.
    int id = R.id.memo_iv_dialog_close;
    ImageView memoIvDialogClose = ViewBindings.findChildViewById(rootView, id);
    if (memoIvDialogClose == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a FrameLayout.
    return new MemoDialogFhdExplainBinding((FrameLayout) rootView, memoIvDialogClose);
  }
}
