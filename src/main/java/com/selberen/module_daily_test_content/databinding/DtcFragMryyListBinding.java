/*
 * Abstract data-binding type for the dtc_frag_mryy_list layout, which holds a single
 * CustomDisableNestedScrollRecyclerView reference. Its static inflate and bind methods pass
 * R.layout.dtc_frag_mryy_list to ViewDataBinding, which builds the concrete subclass. Overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * variants.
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

public abstract class DtcFragMryyListBinding extends ViewDataBinding {
  @NonNull
  public final CustomDisableNestedScrollRecyclerView dtcRcv;

  /**
   * The recycler view arrives already looked up from the inflated tree, and the constructor just
   * stores it.
   */
  protected DtcFragMryyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomDisableNestedScrollRecyclerView dtcRcv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dtcRcv = dtcRcv;
  }

  @NonNull
  public static DtcFragMryyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DtcFragMryyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaches it when attachToRoot is true, and
    // returns the binding for that layout.
    return ViewDataBinding.<DtcFragMryyListBinding>inflateInternal(inflater, R.layout.dtc_frag_mryy_list, root, attachToRoot, component);
  }

  @NonNull
  public static DtcFragMryyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DtcFragMryyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because there is no parent, the root's own layout params from a container are not applied,
    // and attaching is left to the caller.
    return ViewDataBinding.<DtcFragMryyListBinding>inflateInternal(inflater, R.layout.dtc_frag_mryy_list, null, false, component);
  }

  @NonNull
  public static DtcFragMryyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DtcFragMryyListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree; the cast succeeds only for a view that was inflated from
    // dtc_frag_mryy_list.
    return (DtcFragMryyListBinding)bind(component, view, R.layout.dtc_frag_mryy_list);
  }
}
