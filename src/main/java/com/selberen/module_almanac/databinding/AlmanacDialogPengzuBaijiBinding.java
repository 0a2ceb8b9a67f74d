/*
 * Binds the pengzu baiji dialog layout, a FrameLayout root with one TextView, almanacTvBaiji.
 * Inflate leads into bind, which throws naming the id when the text view is absent.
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

public final class AlmanacDialogPengzuBaijiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView almanacTvBaiji;

  private AlmanacDialogPengzuBaijiBinding(@NonNull FrameLayout rootView,
      @NonNull TextView almanacTvBaiji) {
    this.rootView = rootView;
    this.almanacTvBaiji = almanacTvBaiji;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlmanacDialogPengzuBaijiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacDialogPengzuBaijiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root itself; parent is used only for layout params
    // and, when attachToParent is true, must be non-null.
    View root = inflater.inflate(R.layout.almanac_dialog_pengzu_baiji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlmanacDialogPengzuBaijiBinding bind(@NonNull View rootView) {
    // id holds the view that was not found when the block is left early
    int id;
    missingId: {
      // The one required child; when it is missing, control skips the constructor and reaches the
      // throw below.
      id = R.id.almanac_tv_baiji;
      TextView almanacTvBaiji = ViewBindings.findChildViewById(rootView, id);
      if (almanacTvBaiji == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast throws ClassCastException.
      return new AlmanacDialogPengzuBaijiBinding((FrameLayout) rootView, almanacTvBaiji);
    }
    // getResourceName gives the package:type/name form appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
