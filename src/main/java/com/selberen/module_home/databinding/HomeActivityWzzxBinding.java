/*
 * Abstract data-binding base for home_activity_wzzx, holding its tab layout, header bar and view
 * pager. Construction is left to the data-binding library: inflateInternal and bind look up the
 * binding registered for the layout id and return it as this type. Each overload without a
 * component forwards to one given DataBindingUtil's default component, so both routes share one
 * path into the library.
 */
package com.selberen.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.selberen.library_common.ui.view.CustomTabLayout;
import com.selberen.library_common.ui.view.HeaderBarView;
import com.selberen.module_home.R;

public abstract class HomeActivityWzzxBinding extends ViewDataBinding {
  @NonNull
  public final CustomTabLayout homeCtl;

  @NonNull
  public final HeaderBarView homeHbv;

  @NonNull
  public final ViewPager homeVp;

  /**
   * The views arrive already located by the subclass, and _localFieldCount tells the base class
   * how many observable fields the subclass tracks.
   */
  protected HomeActivityWzzxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTabLayout homeCtl, HeaderBarView homeHbv, ViewPager homeVp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeCtl = homeCtl;
    this.homeHbv = homeHbv;
    this.homeVp = homeVp;
  }

  @NonNull
  public static HomeActivityWzzxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default component, so callers need no component of their own.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityWzzxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The library inflates layout home_activity_wzzx and returns the binding it maps to that id;
    // unlike the plain view bindings, attachToParent is passed through instead of being handled
    // here.
    return ViewDataBinding.<HomeActivityWzzxBinding>inflateInternal(inflater, R.layout.home_activity_wzzx, parent, attachToParent, component);
  }

  @NonNull
  public static HomeActivityWzzxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityWzzxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false gives a detached root with no parent layout params.
    return ViewDataBinding.<HomeActivityWzzxBinding>inflateInternal(inflater, R.layout.home_activity_wzzx, null, false, component);
  }

  public static HomeActivityWzzxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeActivityWzzxBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's result for this layout id is cast to this type, so the view must come from
    // home_activity_wzzx.
    return (HomeActivityWzzxBinding)bind(component, view, R.layout.home_activity_wzzx);
  }
}
