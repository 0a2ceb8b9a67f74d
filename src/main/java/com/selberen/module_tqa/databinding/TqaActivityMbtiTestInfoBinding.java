/*
 * Holds the two id-bearing views of the MBTI test info layout: a BannerViewPager carousel and a
 * ComposeView stacked over it. Both are final fields assigned once in the constructor. The inflate
 * overloads all reach inflateInternal with R.layout.tqa_activity_mbti_test_info, and the bind
 * overloads reach ViewDataBinding.bind. The variants without a component substitute
 * DataBindingUtil.getDefaultComponent().
 */
package com.selberen.module_tqa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberen.module_tqa.R;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Binding for tqa_activity_mbti_test_info: the background carousel and the Compose form drawn
 * over it.
 */
public abstract class TqaActivityMbtiTestInfoBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager tqaBvp;

  @NonNull
  public final ComposeView tqaCpv;

  /**
   * The views arrive already located by the subclass. The field count, root and component are
   * forwarded untouched to ViewDataBinding.
   */
  protected TqaActivityMbtiTestInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BannerViewPager tqaBvp, ComposeView tqaCpv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tqaBvp = tqaBvp;
    this.tqaCpv = tqaCpv;
  }

  @NonNull
  public static TqaActivityMbtiTestInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TqaActivityMbtiTestInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root and attachToRoot false, as the two-argument overload passes, the tree is
    // returned unattached.
    return ViewDataBinding.<TqaActivityMbtiTestInfoBinding>inflateInternal(inflater, R.layout.tqa_activity_mbti_test_info, root, attachToRoot, component);
  }

  @NonNull
  public static TqaActivityMbtiTestInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TqaActivityMbtiTestInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TqaActivityMbtiTestInfoBinding>inflateInternal(inflater, R.layout.tqa_activity_mbti_test_info, null, false, component);
  }

  public static TqaActivityMbtiTestInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TqaActivityMbtiTestInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view whose layout is tqa_activity_mbti_test_info, the id given to
    // bind.
    return (TqaActivityMbtiTestInfoBinding)bind(component, view, R.layout.tqa_activity_mbti_test_info);
  }
}
