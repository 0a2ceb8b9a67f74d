/*
 * Wraps the home_activity_main layout, exposing its FrameLayout root and the child FrameLayout
 * with id home_frag. inflate builds the tree and hands the root to bind, which requires that
 * child. If the child is absent, bind throws a NullPointerException naming the id, so a returned
 * binding has both fields set.
 */
package com.selberen.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selberen.module_home.R;

public final class HomeActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout homeFrag;

  private HomeActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout homeFrag) {
    this.rootView = rootView;
    this.homeFrag = homeFrag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root rather than
    // the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.home_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityMainBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // A missing child breaks out of this block to the throw below; finding it returns from inside
    // the block.
    missingId: {
      id = R.id.home_frag;
      FrameLayout homeFrag = ViewBindings.findChildViewById(rootView, id);
      if (homeFrag == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a tree whose root has another type throws
      // ClassCastException.
      return new HomeActivityMainBinding((FrameLayout) rootView, homeFrag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
