/*
 * Binds the memo_activity_main layout with plain view binding. It inflates the layout, finds the
 * required child memo_frag, and keeps the root and that child as FrameLayouts. Every inflate path
 * goes through bind, so the missing-view check runs for each instance.
 */
package com.selberen.module_memo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selberen.module_memo.R;

public final class MemoActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout memoFrag;

  private MemoActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout memoFrag) {
    this.rootView = rootView;
    this.memoFrag = memoFrag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemoActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemoActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with false, so the parent only supplies layout params, and attaching
    // is done separately below. Passing true for attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.memo_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemoActivityMainBinding bind(@NonNull View rootView) {
    int id = R.id.memo_frag;
    // Returns null when no view with this id exists under rootView.
    FrameLayout memoFrag = ViewBindings.findChildViewById(rootView, id);
    if (memoFrag == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // The message carries the resource name of the missing id.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root view is not a FrameLayout.
    return new MemoActivityMainBinding((FrameLayout) rootView, memoFrag);
  }
}
