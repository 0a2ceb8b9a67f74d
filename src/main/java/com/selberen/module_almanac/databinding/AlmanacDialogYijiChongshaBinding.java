/*
 * Binds a layout with a FrameLayout root and one required TextView, almanac_tv_chongsha, exposing
 * it as a non-null field. inflate hands the tree to bind. If that view is absent, bind throws a
 * NullPointerException naming the id, so no half-filled object is returned.
 */
package com.selberen.module_almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selberen.module_almanac.R;

public final class AlmanacDialogYijiChongshaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView almanacTvChongsha;

  private AlmanacDialogYijiChongshaBinding(@NonNull FrameLayout rootView,
      @NonNull TextView almanacTvChongsha) {
    this.rootView = rootView;
    this.almanacTvChongsha = almanacTvChongsha;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlmanacDialogYijiChongshaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacDialogYijiChongshaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.almanac_dialog_yiji_chongsha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlmanacDialogYijiChongshaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.almanac_tv_chongsha;
      TextView almanacTvChongsha = ViewBindings.findChildViewById(rootView, id);
      if (almanacTvChongsha == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout, even though
      // the TextView was found.
      return new AlmanacDialogYijiChongshaBinding((FrameLayout) rootView, almanacTvChongsha);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
