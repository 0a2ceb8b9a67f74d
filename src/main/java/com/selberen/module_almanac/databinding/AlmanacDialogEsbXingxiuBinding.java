/*
 * Binds the xingxiu dialog layout, a FrameLayout root holding one TextView, almanacTvXingxiu. bind
 * succeeds only when that view is found and otherwise throws, naming its id.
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

public final class AlmanacDialogEsbXingxiuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView almanacTvXingxiu;

  private AlmanacDialogEsbXingxiuBinding(@NonNull FrameLayout rootView,
      @NonNull TextView almanacTvXingxiu) {
    this.rootView = rootView;
    this.almanacTvXingxiu = almanacTvXingxiu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlmanacDialogEsbXingxiuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacDialogEsbXingxiuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so inflate returns the layout root; attachToParent true then adds it to
    // parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.almanac_dialog_esb_xingxiu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlmanacDialogEsbXingxiuBinding bind(@NonNull View rootView) {
    // id holds the view that was not found when the block is left early
    int id;
    missingId: {
      // The one required child; a layout without this id never produces a binding.
      id = R.id.almanac_tv_xingxiu;
      TextView almanacTvXingxiu = ViewBindings.findChildViewById(rootView, id);
      if (almanacTvXingxiu == null) {
        break missingId;
      }

      // rootView must be a FrameLayout here, else the cast throws ClassCastException.
      return new AlmanacDialogEsbXingxiuBinding((FrameLayout) rootView, almanacTvXingxiu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended to a fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
