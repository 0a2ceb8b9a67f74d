/*
 * Binds the views of the home_dialog_share_xzys layout to typed final fields, so callers reach
 * each child without repeated lookups. Callers either use one of the inflate overloads, which hand
 * the new root to bind, or pass an already inflated root to bind directly. bind resolves all
 * fourteen children by id and builds an instance only once every one is found, so every public
 * field is non-null for the life of the object. A missing child stops binding with a
 * NullPointerException that names its resource.
 */
package com.selberen.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selberen.library_common.ui.view.CustomContainerLayout;
import com.selberen.module_home.R;

public final class HomeDialogShareXzysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomContainerLayout homeCclLogo;

  @NonNull
  public final ConstraintLayout homeContainerLogo;

  @NonNull
  public final ImageView homeIvClose;

  @NonNull
  public final ImageView homeIvPyq;

  @NonNull
  public final ImageView homeIvQrcode;

  @NonNull
  public final ImageView homeIvShare;

  @NonNull
  public final ImageView homeIvWx;

  @NonNull
  public final ImageView homeIvXzys;

  @NonNull
  public final LinearLayout homeLlShare;

  @NonNull
  public final ScrollView homeSv;

  @NonNull
  public final TextView homeTvDesc;

  @NonNull
  public final TextView homeTvPyq;

  @NonNull
  public final TextView homeTvTitle;

  @NonNull
  public final TextView homeTvWx;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so none of these arguments
   * is null here.
   */
  private HomeDialogShareXzysBinding(@NonNull LinearLayout rootView,
      @NonNull CustomContainerLayout homeCclLogo, @NonNull ConstraintLayout homeContainerLogo,
      @NonNull ImageView homeIvClose, @NonNull ImageView homeIvPyq,
      @NonNull ImageView homeIvQrcode, @NonNull ImageView homeIvShare, @NonNull ImageView homeIvWx,
      @NonNull ImageView homeIvXzys, @NonNull LinearLayout homeLlShare, @NonNull ScrollView homeSv,
      @NonNull TextView homeTvDesc, @NonNull TextView homeTvPyq, @NonNull TextView homeTvTitle,
      @NonNull TextView homeTvWx) {
    this.rootView = rootView;
    this.homeCclLogo = homeCclLogo;
    this.homeContainerLogo = homeContainerLogo;
    this.homeIvClose = homeIvClose;
    this.homeIvPyq = homeIvPyq;
    this.homeIvQrcode = homeIvQrcode;
    this.homeIvShare = homeIvShare;
    this.homeIvWx = homeIvWx;
    this.homeIvXzys = homeIvXzys;
    this.homeLlShare = homeLlShare;
    this.homeSv = homeSv;
    this.homeTvDesc = homeTvDesc;
    this.homeTvPyq = homeTvPyq;
    this.homeTvTitle = homeTvTitle;
    this.homeTvWx = homeTvWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogShareXzysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogShareXzysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent, which
    // is the view bind needs; attaching is done separately below only when asked.
    View root = inflater.inflate(R.layout.home_dialog_share_xzys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogShareXzysBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one breaks out and is reported by id.
    int id;
    // id always holds the id of the lookup last attempted, so after a break it names the first
    // missing child; e.g. if home_iv_wx is absent, the six lookups before it succeed and the
    // seventh breaks with id set to R.id.home_iv_wx.
    missingId: {
      id = R.id.home_ccl_logo;
      CustomContainerLayout homeCclLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeCclLogo == null) {
        break missingId;
      }

      id = R.id.home_container_logo;
      ConstraintLayout homeContainerLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeContainerLogo == null) {
        break missingId;
      }

      id = R.id.home_iv_close;
      ImageView homeIvClose = ViewBindings.findChildViewById(rootView, id);
      if (homeIvClose == null) {
        break missingId;
      }

      id = R.id.home_iv_pyq;
      ImageView homeIvPyq = ViewBindings.findChildViewById(rootView, id);
      if (homeIvPyq == null) {
        break missingId;
      }

      id = R.id.home_iv_qrcode;
      ImageView homeIvQrcode = ViewBindings.findChildViewById(rootView, id);
      if (homeIvQrcode == null) {
        break missingId;
      }

      id = R.id.home_iv_share;
      ImageView homeIvShare = ViewBindings.findChildViewById(rootView, id);
      if (homeIvShare == null) {
        break missingId;
      }

      id = R.id.home_iv_wx;
      ImageView homeIvWx = ViewBindings.findChildViewById(rootView, id);
      if (homeIvWx == null) {
        break missingId;
      }

      id = R.id.home_iv_xzys;
      ImageView homeIvXzys = ViewBindings.findChildViewById(rootView, id);
      if (homeIvXzys == null) {
        break missingId;
      }

      id = R.id.home_ll_share;
      LinearLayout homeLlShare = ViewBindings.findChildViewById(rootView, id);
      if (homeLlShare == null) {
        break missingId;
      }

      id = R.id.home_sv;
      ScrollView homeSv = ViewBindings.findChildViewById(rootView, id);
      if (homeSv == null) {
        break missingId;
      }

      id = R.id.home_tv_desc;
      TextView homeTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (homeTvDesc == null) {
        break missingId;
      }

      id = R.id.home_tv_pyq;
      TextView homeTvPyq = ViewBindings.findChildViewById(rootView, id);
      if (homeTvPyq == null) {
        break missingId;
      }

      id = R.id.home_tv_title;
      TextView homeTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTvTitle == null) {
        break missingId;
      }

      id = R.id.home_tv_wx;
      TextView homeTvWx = ViewBindings.findChildViewById(rootView, id);
      if (homeTvWx == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; it runs only after all children are found,
      // so a root of the wrong type fails with ClassCastException rather than the missing-view
      // error.
      return new HomeDialogShareXzysBinding((LinearLayout) rootView, homeCclLogo,
          homeContainerLogo, homeIvClose, homeIvPyq, homeIvQrcode, homeIvShare, homeIvWx,
          homeIvXzys, homeLlShare, homeSv, homeTvDesc, homeTvPyq, homeTvTitle, homeTvWx);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; later
    // children that may also be missing are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
