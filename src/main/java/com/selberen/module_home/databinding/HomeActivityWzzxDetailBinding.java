/*
 * Abstract data-binding base for home_activity_wzzx_detail. It exposes seven views: a ComposeView,
 * an advert FrameLayout, a header bar, an image, a LinearLayout holding more content, and two
 * TextViews for content and title. The library creates instances: inflateInternal or bind finds
 * the binding registered for the layout id and returns it as this type. Overloads without a
 * component forward to the ones given DataBindingUtil's default component, so every route ends in
 * the same library call.
 */
package com.selberen.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberen.library_common.ui.view.HeaderBarView;
import com.selberen.module_home.R;

public abstract class HomeActivityWzzxDetailBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView homeCpv;

  @NonNull
  public final FrameLayout homeFlAdvert;

  @NonNull
  public final HeaderBarView homeHbv;

  @NonNull
  public final ImageView homeIv;

  @NonNull
  public final LinearLayout homeLlMore;

  @NonNull
  public final TextView homeTvContent;

  @NonNull
  public final TextView homeTvTitle;

  /**
   * The seven views come already found by the subclass, in alphabetical field order, and
   * _localFieldCount gives the number of observable fields the subclass tracks.
   */
  protected HomeActivityWzzxDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView homeCpv, FrameLayout homeFlAdvert, HeaderBarView homeHbv,
      ImageView homeIv, LinearLayout homeLlMore, TextView homeTvContent, TextView homeTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeCpv = homeCpv;
    this.homeFlAdvert = homeFlAdvert;
    this.homeHbv = homeHbv;
    this.homeIv = homeIv;
    this.homeLlMore = homeLlMore;
    this.homeTvContent = homeTvContent;
    this.homeTvTitle = homeTvTitle;
  }

  @NonNull
  public static HomeActivityWzzxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards with the default component so callers can skip the component argument.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityWzzxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The library inflates home_activity_wzzx_detail and itself attaches to parent when
    // attachToParent is true, then returns the binding registered for that layout.
    return ViewDataBinding.<HomeActivityWzzxDetailBinding>inflateInternal(inflater, R.layout.home_activity_wzzx_detail, parent, attachToParent, component);
  }

  @NonNull
  public static HomeActivityWzzxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityWzzxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false yield a root with no parent and no parent layout params.
    return ViewDataBinding.<HomeActivityWzzxDetailBinding>inflateInternal(inflater, R.layout.home_activity_wzzx_detail, null, false, component);
  }

  public static HomeActivityWzzxDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeActivityWzzxDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding the library resolves from the layout id is cast to this type, so the view must
    // be the root of home_activity_wzzx_detail.
    return (HomeActivityWzzxDetailBinding)bind(component, view, R.layout.home_activity_wzzx_detail);
  }
}
