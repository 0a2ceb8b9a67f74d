/*
 * Abstract data-binding type for the dtc_frag_daily_test_list layout, exposing its one referenced
 * child, a CustomDisableNestedScrollRecyclerView. Each static inflate and bind entry point passes
 * that layout ID to ViewDataBinding, which builds the concrete instance. Overloads without a
 * component substitute DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * variants, which make the actual library calls.
 */
package com.selberen.module_daily_test_content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberen.library_business.ui.view.CustomDisableNestedScrollRecyclerView;
import com.selberen.module_daily_test_content.R;

public abstract class DtcFragDailyTestListBinding extends ViewDataBinding {
  @NonNull
  public final CustomDisableNestedScrollRecyclerView dtcRcv;

  /**
   * dtcRcv must already be resolved from the inflated tree; the constructor only stores it next to
   * the root handled by the superclass.
   */
  protected DtcFragDailyTestListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomDisableNestedScrollRecyclerView dtcRcv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dtcRcv = dtcRcv;
  }

  @NonNull
  public static DtcFragDailyTestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DtcFragDailyTestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID and attach choice go straight to inflateInternal, which both inflates the
    // views and creates the binding.
    return ViewDataBinding.<DtcFragDailyTestListBinding>inflateInternal(inflater, R.layout.dtc_frag_daily_test_list, root, attachToRoot, component);
  }

  @NonNull
  public static DtcFragDailyTestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DtcFragDailyTestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root without container layout params, so the caller
    // attaches it.
    return ViewDataBinding.<DtcFragDailyTestListBinding>inflateInternal(inflater, R.layout.dtc_frag_daily_test_list, null, false, component);
  }

  @NonNull
  public static DtcFragDailyTestListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DtcFragDailyTestListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view inflated elsewhere; the downcast depends on that view coming from
    // dtc_frag_daily_test_list.
    return (DtcFragDailyTestListBinding)bind(component, view, R.layout.dtc_frag_daily_test_list);
  }
}
