/*
 * Binds the about-us screen layout, rooted in a LinearLayout, to its logo image and four text
 * views: app name, current version, privacy policy and user protocol. Both inflate overloads build
 * the view tree and delegate to bind. bind resolves all five children by id in a fixed order. A
 * binding is created only when every child exists, so each public field is non-null for the
 * object's whole life. Any missing child ends the lookup early and raises an exception naming that
 * view's resource.
 */
package com.selberen.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selberen.module_mine.R;

public final class MineFragmentAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mineIvLogo;

  @NonNull
  public final TextView mineTvAppName;

  @NonNull
  public final TextView mineTvCurrentVersion;

  @NonNull
  public final TextView mineTvPrivacyPolicy;

  @NonNull
  public final TextView mineTvUserProtocol;

  /**
   * Private, so instances come only from bind after all five views were found.
   */
  private MineFragmentAboutUsBinding(@NonNull LinearLayout rootView, @NonNull ImageView mineIvLogo,
      @NonNull TextView mineTvAppName, @NonNull TextView mineTvCurrentVersion,
      @NonNull TextView mineTvPrivacyPolicy, @NonNull TextView mineTvUserProtocol) {
    this.rootView = rootView;
    this.mineIvLogo = mineIvLogo;
    this.mineTvAppName = mineTvAppName;
    this.mineTvCurrentVersion = mineTvCurrentVersion;
    this.mineTvPrivacyPolicy = mineTvPrivacyPolicy;
    this.mineTvUserProtocol = mineTvUserProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root, suited to a fragment that hands the view back to its host.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root that parent's layout params.
    // If attachToParent is true, parent must be non-null since addView is invoked on it.
    View root = inflater.inflate(R.layout.mine_fragment_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // Order is logo, app name, current version, privacy policy, user protocol; the first null
    // breaks out of the block with id still set to that view.
    missingId: {
      id = R.id.mine_iv_logo;
      ImageView mineIvLogo = ViewBindings.findChildViewById(rootView, id);
      if (mineIvLogo == null) {
        break missingId;
      }

      // This id keeps its mixed-case spelling; the field name mineTvAppName is mapped from it.
      id = R.id.mine_tv_appName;
      TextView mineTvAppName = ViewBindings.findChildViewById(rootView, id);
      if (mineTvAppName == null) {
        break missingId;
      }

      id = R.id.mine_tv_current_version;
      TextView mineTvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (mineTvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.mine_tv_privacy_policy;
      TextView mineTvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (mineTvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.mine_tv_user_protocol;
      TextView mineTvUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (mineTvUserProtocol == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new MineFragmentAboutUsBinding((LinearLayout) rootView, mineIvLogo, mineTvAppName,
          mineTvCurrentVersion, mineTvPrivacyPolicy, mineTvUserProtocol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only mine_tv_user_protocol is absent, the four earlier lookups succeed and the
    // message names mine_tv_user_protocol's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
