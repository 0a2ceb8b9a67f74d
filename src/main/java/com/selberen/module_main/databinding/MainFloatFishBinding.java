/*
 * Binds main_float_fish: a FrameLayout root holding one required SVGAImageView under id main_svga.
 * inflate creates the view without attaching it, adds it to the parent when asked, and passes it
 * to bind. bind looks up that single id and throws a NullPointerException naming it when it is
 * absent.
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

public final class MainFloatFishBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SVGAImageView mainSvga;

  private MainFloatFishBinding(@NonNull FrameLayout rootView, @NonNull SVGAImageView mainSvga) {
    this.rootView = rootView;
    this.mainSvga = mainSvga;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFloatFishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFloatFishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root; a non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.main_float_fish, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or addView fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFloatFishBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_svga;
      // The result is cast to SVGAImageView on assignment, so another view class under main_svga
      // fails with ClassCastException instead of the missing-id exception.
      SVGAImageView mainSvga = ViewBindings.findChildViewById(rootView, id);
      if (mainSvga == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new MainFloatFishBinding((FrameLayout) rootView, mainSvga);
    }
    // id still holds R.id.main_svga here, the only lookup, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
