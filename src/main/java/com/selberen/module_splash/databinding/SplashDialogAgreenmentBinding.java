/*
 * View binding for splash_dialog_agreenment, whose root is a LinearLayout holding two CustomButton
 * views and a TextView. Both inflate overloads end in bind, which looks up each child by id in a
 * fixed order. It either returns a binding holding all three views or throws, naming the first one
 * that is missing. The instance only holds references and does no work after construction.
 */
package com.selberen.module_splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.module_splash.R;

public final class SplashDialogAgreenmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton splashBtnAgreen;

  @NonNull
  public final CustomButton splashBtnNotAgreen;

  @NonNull
  public final TextView splashTv;

  private SplashDialogAgreenmentBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton splashBtnAgreen, @NonNull CustomButton splashBtnNotAgreen,
      @NonNull TextView splashTv) {
    this.rootView = rootView;
    this.splashBtnAgreen = splashBtnAgreen;
    this.splashBtnNotAgreen = splashBtnNotAgreen;
    this.splashTv = splashTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashDialogAgreenmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashDialogAgreenmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the root is added at most once, by the next step.
    View root = inflater.inflate(R.layout.splash_dialog_agreenment, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashDialogAgreenmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block, so reaching its end means all three views were
    // found.
    missingId: {
      id = R.id.splash_btn_agreen;
      CustomButton splashBtnAgreen = ViewBindings.findChildViewById(rootView, id);
      if (splashBtnAgreen == null) {
        break missingId;
      }

      id = R.id.splash_btn_not_agreen;
      CustomButton splashBtnNotAgreen = ViewBindings.findChildViewById(rootView, id);
      if (splashBtnNotAgreen == null) {
        break missingId;
      }

      id = R.id.splash_tv;
      TextView splashTv = ViewBindings.findChildViewById(rootView, id);
      if (splashTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new SplashDialogAgreenmentBinding((LinearLayout) rootView, splashBtnAgreen,
          splashBtnNotAgreen, splashTv);
    }
    // For example, if splash_btn_not_agreen is absent, the message ends with that view's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
