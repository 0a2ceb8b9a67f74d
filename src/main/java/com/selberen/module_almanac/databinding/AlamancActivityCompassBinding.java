/*
 * Binds the compass screen's layout, whose root is a ConstraintLayout, to typed references for two
 * buttons, a compass view and a header bar. Both inflate overloads lead into bind. bind looks up
 * each child by id in a fixed order and returns a binding only when all four are present;
 * otherwise it throws, naming the first missing id.
 */
package com.selberen.module_almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.library_common.ui.view.HeaderBarView;
import com.selberen.module_almanac.R;
import com.selberen.module_almanac.ui.view.CompassView;

public final class AlamancActivityCompassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton almanacBtnSaveImg;

  @NonNull
  public final CustomButton almanacBtnShare;

  @NonNull
  public final CompassView almanacCpv;

  @NonNull
  public final HeaderBarView almanacHbv;

  private AlamancActivityCompassBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton almanacBtnSaveImg, @NonNull CustomButton almanacBtnShare,
      @NonNull CompassView almanacCpv, @NonNull HeaderBarView almanacHbv) {
    this.rootView = rootView;
    this.almanacBtnSaveImg = almanacBtnSaveImg;
    this.almanacBtnShare = almanacBtnShare;
    this.almanacCpv = almanacCpv;
    this.almanacHbv = almanacHbv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlamancActivityCompassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlamancActivityCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root for bind; when attachToParent
    // is true, parent must be non-null and the view is added here instead.
    View root = inflater.inflate(R.layout.alamanc_activity_compass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlamancActivityCompassBinding bind(@NonNull View rootView) {
    // id holds the view that was not found when the block is left early
    int id;
    missingId: {
      // Lookups run in declaration order, so if both buttons are missing the exception names
      // almanac_btn_save_img.
      id = R.id.almanac_btn_save_img;
      CustomButton almanacBtnSaveImg = ViewBindings.findChildViewById(rootView, id);
      if (almanacBtnSaveImg == null) {
        break missingId;
      }

      id = R.id.almanac_btn_share;
      CustomButton almanacBtnShare = ViewBindings.findChildViewById(rootView, id);
      if (almanacBtnShare == null) {
        break missingId;
      }

      id = R.id.almanac_cpv;
      CompassView almanacCpv = ViewBindings.findChildViewById(rootView, id);
      if (almanacCpv == null) {
        break missingId;
      }

      id = R.id.almanac_hbv;
      HeaderBarView almanacHbv = ViewBindings.findChildViewById(rootView, id);
      if (almanacHbv == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; another root type fails with
      // ClassCastException.
      return new AlamancActivityCompassBinding((ConstraintLayout) rootView, almanacBtnSaveImg,
          almanacBtnShare, almanacCpv, almanacHbv);
    }
    // getResourceName yields the full package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
