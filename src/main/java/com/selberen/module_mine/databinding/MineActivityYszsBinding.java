/*
 * Holds typed references to the five views of the mine_activity_yszs layout: a top row with a back
 * icon and a search container, a tab strip and a view pager. It also provides static factories
 * that inflate or bind that layout through the data binding library. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind keyed by R.layout.mine_activity_yszs.
 * The library then builds the concrete subclass, which calls the protected constructor with views
 * it has already located. The view fields are final and set once, so a binding always refers to
 * the views of one inflated tree.
 */
package com.selberen.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.selberen.library_common.ui.view.CustomContainerLayout;
import com.selberen.library_common.ui.view.CustomTabLayout;
import com.selberen.module_mine.R;

public abstract class MineActivityYszsBinding extends ViewDataBinding {
  @NonNull
  public final CustomContainerLayout mineCclSearch;

  @NonNull
  public final CustomTabLayout mineCtl;

  @NonNull
  public final ImageView mineIvBack;

  @NonNull
  public final LinearLayout mineLlTop;

  @NonNull
  public final ViewPager mineVp;

  /**
   * Views arrive already found and cast by the subclass. _localFieldCount tells the base class how
   * many observable fields to track and is passed through unchanged.
   */
  protected MineActivityYszsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomContainerLayout mineCclSearch, CustomTabLayout mineCtl, ImageView mineIvBack,
      LinearLayout mineLlTop, ViewPager mineVp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mineCclSearch = mineCclSearch;
    this.mineCtl = mineCtl;
    this.mineIvBack = mineIvBack;
    this.mineLlTop = mineLlTop;
    this.mineVp = mineVp;
  }

  @NonNull
  public static MineActivityYszsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to whatever component was registered with DataBindingUtil.setDefaultComponent, if
    // any, and then takes the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineActivityYszsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineActivityYszsBinding>inflateInternal(inflater, R.layout.mine_activity_yszs, root, attachToRoot, component);
  }

  @NonNull
  public static MineActivityYszsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineActivityYszsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root gets no layout params from a container, and the
    // caller must attach it itself.
    return ViewDataBinding.<MineActivityYszsBinding>inflateInternal(inflater, R.layout.mine_activity_yszs, null, false, component);
  }

  public static MineActivityYszsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivityYszsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from mine_activity_yszs, because the library picks
    // the binding class by that layout id.
    return (MineActivityYszsBinding)bind(component, view, R.layout.mine_activity_yszs);
  }
}
