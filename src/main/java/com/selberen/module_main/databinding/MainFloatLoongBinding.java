/*
 * Binds the main_float_loong layout, whose root must be a FrameLayout containing an SVGAImageView
 * with id main_svga. Both inflate overloads end in bind, which looks up that child once and keeps
 * it beside the root, so callers use the public field instead of searching the view tree.
 */
package com.selberen.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.selberen.module_main.R;

public final class MainFloatLoongBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SVGAImageView mainSvga;

  private MainFloatLoongBinding(@NonNull FrameLayout rootView, @NonNull SVGAImageView mainSvga) {
    this.rootView = rootView;
    this.mainSvga = mainSvga;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFloatLoongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFloatLoongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so that the inflated root, not the parent, reaches bind, while
    // the parent still supplies layout params; attachToParent true therefore needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.main_float_loong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFloatLoongBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the shared error path below; only a
    // found child reaches the return.
    missingId: {
      id = R.id.main_svga;
      SVGAImageView mainSvga = ViewBindings.findChildViewById(rootView, id);
      if (mainSvga == null) {
        break missingId;
      }

      return new MainFloatLoongBinding((FrameLayout) rootView, mainSvga);
    }
    // The numeric id is turned into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
