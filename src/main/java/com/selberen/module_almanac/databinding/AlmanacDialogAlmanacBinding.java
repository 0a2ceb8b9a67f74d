/*
 * Binds the generic dialog frame to typed fields: a title text, a close image and a placeholder
 * FrameLayout under a FrameLayout root. Callers inflate or bind the root, then use the fields.
 * bind checks the three children in the order placeholder, close, title and throws for the first
 * one missing, so a binding never holds a null child.
 */
package com.selberen.module_almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selberen.module_almanac.R;

public final class AlmanacDialogAlmanacBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout almanacDialogFlPlaceholder;

  @NonNull
  public final ImageView almanacDialogIvClose;

  @NonNull
  public final TextView almanacDialogTvTitle;

  private AlmanacDialogAlmanacBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout almanacDialogFlPlaceholder, @NonNull ImageView almanacDialogIvClose,
      @NonNull TextView almanacDialogTvTitle) {
    this.rootView = rootView;
    this.almanacDialogFlPlaceholder = almanacDialogFlPlaceholder;
    this.almanacDialogIvClose = almanacDialogIvClose;
    this.almanacDialogTvTitle = almanacDialogTvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlmanacDialogAlmanacBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacDialogAlmanacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.almanac_dialog_almanac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlmanacDialogAlmanacBinding bind(@NonNull View rootView) {
    // id holds the view that was not found when the block is left early
    int id;
    missingId: {
      // Placeholder is checked first; with it and the title both missing, the message names
      // almanac_dialog_fl_placeholder.
      id = R.id.almanac_dialog_fl_placeholder;
      FrameLayout almanacDialogFlPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (almanacDialogFlPlaceholder == null) {
        break missingId;
      }

      id = R.id.almanac_dialog_iv_close;
      ImageView almanacDialogIvClose = ViewBindings.findChildViewById(rootView, id);
      if (almanacDialogIvClose == null) {
        break missingId;
      }

      id = R.id.almanac_dialog_tv_title;
      TextView almanacDialogTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (almanacDialogTvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a FrameLayout or the cast
      // throws.
      return new AlmanacDialogAlmanacBinding((FrameLayout) rootView, almanacDialogFlPlaceholder,
          almanacDialogIvClose, almanacDialogTvTitle);
    }
    // The id left by the break is turned into its package:type/name string for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
