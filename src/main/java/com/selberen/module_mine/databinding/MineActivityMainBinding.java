/*
 * Binds the mine_activity_main layout, whose root is itself a FrameLayout, to its one required
 * child FrameLayout mine_frag. inflate builds the tree and defers to bind, which throws a
 * NullPointerException naming the id when that child is absent.
 */
package com.selberen.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selberen.module_mine.R;

public final class MineActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mineFrag;

  private MineActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout mineFrag) {
    this.rootView = rootView;
    this.mineFrag = mineFrag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false during inflation. When attachToParent is true, the root is added to
    // parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.mine_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityMainBinding bind(@NonNull View rootView) {
    // ViewBindings.findChildViewById searches only the descendants of rootView, so mineFrag is
    // never the root FrameLayout itself, even though both are FrameLayouts.
    final FrameLayout mineFrag = ViewBindings.findChildViewById(rootView, R.id.mine_frag);
    if (mineFrag == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.mine_frag)));
    }
    // The cast assumes this layout's top element is a FrameLayout.
    return new MineActivityMainBinding((FrameLayout) rootView, mineFrag);
  }
}
