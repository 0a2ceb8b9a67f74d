/*
 * Wraps the views of the mine_activity_about_us layout. inflate builds the view tree from that
 * layout and hands its root to bind. bind looks up the one required child, the FrameLayout
 * mine_frag, and returns a binding that holds the root and that child. If the child is absent,
 * bind throws rather than return a partly filled binding.
 */
package com.selberen.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selberen.module_mine.R;

public final class MineActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mineFrag;

  private MineActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout mineFrag) {
    this.rootView = rootView;
    this.mineFrag = mineFrag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added to the parent afterwards, so bind
    // always receives the layout's own root rather than the parent. attachToParent true needs a
    // non-null parent, since parent.addView is called on it.
    View root = inflater.inflate(R.layout.mine_activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityAboutUsBinding bind(@NonNull View rootView) {
    final FrameLayout mineFrag = ViewBindings.findChildViewById(rootView, R.id.mine_frag);
    if (mineFrag == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.mine_frag)));
    }
    // The cast assumes this layout's top element is a LinearLayout. A root of any other type
    // throws ClassCastException here.
    return new MineActivityAboutUsBinding((LinearLayout) rootView, mineFrag);
  }
}
