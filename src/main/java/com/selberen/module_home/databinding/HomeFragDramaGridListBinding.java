/*
 * Declares the two views of the home_frag_drama_grid_list layout as a data-binding base type: a
 * recycler view and a SmartRefreshLayout. The static inflate and bind overloads do no lookups
 * themselves. They pass the layout id to the data binding library, which builds the concrete
 * subclass and fills the fields through the protected constructor. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
 */
package com.selberen.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selberen.library_business.ui.view.CustomDisableNestedScrollRecyclerView;
import com.selberen.module_home.R;

public abstract class HomeFragDramaGridListBinding extends ViewDataBinding {
  @NonNull
  public final CustomDisableNestedScrollRecyclerView homeRcv;

  @NonNull
  public final SmartRefreshLayout homeSrl;

  /**
   * _localFieldCount sizes the table of observed fields that the base class keeps; each subclass
   * passes the number of fields it tracks.
   */
  protected HomeFragDramaGridListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomDisableNestedScrollRecyclerView homeRcv, SmartRefreshLayout homeSrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeRcv = homeRcv;
    this.homeSrl = homeSrl;
  }

  @NonNull
  public static HomeFragDramaGridListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragDramaGridListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root together with attachToRoot lets the library both size the root for that parent
    // and attach it when asked.
    return ViewDataBinding.<HomeFragDramaGridListBinding>inflateInternal(inflater, R.layout.home_frag_drama_grid_list, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragDramaGridListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragDramaGridListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeFragDramaGridListBinding>inflateInternal(inflater, R.layout.home_frag_drama_grid_list, null, false, component);
  }

  public static HomeFragDramaGridListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragDramaGridListBinding bind(@NonNull View view, @Nullable Object component) {
    // The library chooses the binding class from the layout id; the cast relies on it returning a
    // binding for this layout.
    return (HomeFragDramaGridListBinding)bind(component, view, R.layout.home_frag_drama_grid_list);
  }
}
