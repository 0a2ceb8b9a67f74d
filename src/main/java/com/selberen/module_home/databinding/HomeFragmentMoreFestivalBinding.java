/*
 * Exposes the single RecyclerView of the home_fragment_more_festival layout, along with static
 * inflate and bind entry points for that layout. The overloads without a component fetch
 * DataBindingUtil's default component and delegate to the deprecated ones, which pass the layout
 * id to ViewDataBinding. The concrete subclass supplies the RecyclerView found in the inflated
 * tree to the protected constructor.
 */
package com.selberen.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selberen.module_home.R;

public abstract class HomeFragmentMoreFestivalBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView homeRcv;

  /**
   * _localFieldCount is forwarded unchanged to the superclass; the concrete subclass passes zero.
   */
  protected HomeFragmentMoreFestivalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView homeRcv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeRcv = homeRcv;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters. The default component may be
   * null.
   */
  @NonNull
  public static HomeFragmentMoreFestivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentMoreFestivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentMoreFestivalBinding>inflateInternal(inflater, R.layout.home_fragment_more_festival, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and with the default component, so the caller must attach the
   * resulting tree.
   */
  @NonNull
  public static HomeFragmentMoreFestivalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentMoreFestivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentMoreFestivalBinding>inflateInternal(inflater, R.layout.home_fragment_more_festival, null, false, component);
  }

  /**
   * The view must be the root of an inflated home_fragment_more_festival layout.
   */
  public static HomeFragmentMoreFestivalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentMoreFestivalBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeFragmentMoreFestivalBinding)bind(component, view, R.layout.home_fragment_more_festival);
  }
}
