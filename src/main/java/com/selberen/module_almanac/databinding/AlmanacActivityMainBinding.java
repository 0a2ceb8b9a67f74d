/*
 * Binds the main activity layout, a FrameLayout root, to its single child container almanacFrag,
 * throwing when that child is absent.
 */
package com.selberen.module_almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selberen.module_almanac.R;

public final class AlmanacActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout almanacFrag;

  private AlmanacActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout almanacFrag) {
    this.rootView = rootView;
    this.almanacFrag = almanacFrag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlmanacActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root itself, which bind needs; parent is
    // added to only when attachToParent is true and must then be non-null.
    View root = inflater.inflate(R.layout.almanac_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlmanacActivityMainBinding bind(@NonNull View rootView) {
    // id holds the view that was not found when the block is left early
    int id;
    missingId: {
      // If this id is not found, the block is left and the id's resource name goes into a
      // NullPointerException.
      id = R.id.almanac_frag;
      FrameLayout almanacFrag = ViewBindings.findChildViewById(rootView, id);
      if (almanacFrag == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a different root type throws ClassCastException.
      return new AlmanacActivityMainBinding((FrameLayout) rootView, almanacFrag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
