/*
 * Declares the data-binding holder for home_item_terms_festival, with seven public final
 * child-view references set once by the constructor, while a subclass supplies the binding logic.
 * The inflate and bind overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated overloads that take one. Those overloads hand the layout ID to ViewDataBinding's
 * inflateInternal or bind, so the library's mapper picks and builds the concrete subclass.
 */
package com.selberen.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberen.library_common.ui.view.CustomContainerLayout;
import com.selberen.module_home.R;

public abstract class HomeItemTermsFestivalBinding extends ViewDataBinding {
  @NonNull
  public final CustomContainerLayout homeCclMonthDay;

  @NonNull
  public final TextView homeTvDay;

  @NonNull
  public final TextView homeTvDayOffset;

  @NonNull
  public final TextView homeTvFestivalName;

  @NonNull
  public final TextView homeTvJuli;

  @NonNull
  public final TextView homeTvMonth;

  @NonNull
  public final TextView homeTvTian;

  /**
   * _localFieldCount is passed up to size the superclass's tracking of observed fields; the
   * implementation in this module passes 0.
   */
  protected HomeItemTermsFestivalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomContainerLayout homeCclMonthDay, TextView homeTvDay, TextView homeTvDayOffset,
      TextView homeTvFestivalName, TextView homeTvJuli, TextView homeTvMonth, TextView homeTvTian) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeCclMonthDay = homeCclMonthDay;
    this.homeTvDay = homeTvDay;
    this.homeTvDayOffset = homeTvDayOffset;
    this.homeTvFestivalName = homeTvFestivalName;
    this.homeTvJuli = homeTvJuli;
    this.homeTvMonth = homeTvMonth;
    this.homeTvTian = homeTvTian;
  }

  @NonNull
  public static HomeItemTermsFestivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemTermsFestivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID passed here is what the library uses to check the inflated root's tag and pick
    // the matching implementation class.
    return ViewDataBinding.<HomeItemTermsFestivalBinding>inflateInternal(inflater, R.layout.home_item_terms_festival, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemTermsFestivalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemTermsFestivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag mean the returned root is detached, and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<HomeItemTermsFestivalBinding>inflateInternal(inflater, R.layout.home_item_terms_festival, null, false, component);
  }

  @NonNull
  public static HomeItemTermsFestivalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeItemTermsFestivalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view carrying this layout's tag, so that the library builds a
    // HomeItemTermsFestivalBinding subclass for it.
    return (HomeItemTermsFestivalBinding)bind(component, view, R.layout.home_item_terms_festival);
  }
}
