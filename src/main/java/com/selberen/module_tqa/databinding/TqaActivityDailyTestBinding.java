/*
 * Holds the daily test layout's two id-bearing views, a CustomTabLayout and a ViewPager, as final
 * fields that the constructor sets once. Each inflate overload ends in inflateInternal with
 * R.layout.tqa_activity_daily_test, and each bind overload ends in ViewDataBinding.bind on a view
 * that already exists. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), so a caller gets the same binding type for this layout
 * whichever path it uses.
 */
package com.selberen.module_tqa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.selberen.library_common.ui.view.CustomTabLayout;
import com.selberen.module_tqa.R;

/**
 * Binding for tqa_activity_daily_test: the tab strip and the pager of the daily test pages.
 */
public abstract class TqaActivityDailyTestBinding extends ViewDataBinding {
  @NonNull
  public final CustomTabLayout tqaCtl;

  @NonNull
  public final ViewPager tqaVp;

  /**
   * Subclasses pass in the views they located. _localFieldCount goes unchanged to ViewDataBinding,
   * together with the root and the component.
   */
  protected TqaActivityDailyTestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTabLayout tqaCtl, ViewPager tqaVp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tqaCtl = tqaCtl;
    this.tqaVp = tqaVp;
  }

  @NonNull
  public static TqaActivityDailyTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TqaActivityDailyTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. Root may be null: the
    // overload below passes null and false.
    return ViewDataBinding.<TqaActivityDailyTestBinding>inflateInternal(inflater, R.layout.tqa_activity_daily_test, root, attachToRoot, component);
  }

  @NonNull
  public static TqaActivityDailyTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TqaActivityDailyTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TqaActivityDailyTestBinding>inflateInternal(inflater, R.layout.tqa_activity_daily_test, null, false, component);
  }

  public static TqaActivityDailyTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TqaActivityDailyTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from tqa_activity_daily_test, the layout id handed to
    // bind here.
    return (TqaActivityDailyTestBinding)bind(component, view, R.layout.tqa_activity_daily_test);
  }
}
