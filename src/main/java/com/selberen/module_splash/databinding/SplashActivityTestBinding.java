/*
 * Abstract binding for splash_activity_test, whose root FrameLayout is exposed as splashFlParent.
 * The inflate overloads fill in DataBindingUtil's default component and call inflateInternal with
 * this layout id. bind casts the binding the superclass builds for an existing root view.
 */
package com.selberen.module_splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberen.module_splash.R;

public abstract class SplashActivityTestBinding extends ViewDataBinding {
  /**
   * Root view of the layout, assigned once by the subclass constructor.
   */
  @NonNull
  public final FrameLayout splashFlParent;

  protected SplashActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout splashFlParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.splashFlParent = splashFlParent;
  }

  @NonNull
  public static SplashActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SplashActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SplashActivityTestBinding>inflateInternal(inflater, R.layout.splash_activity_test, root, attachToRoot, component);
  }

  @NonNull
  public static SplashActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SplashActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and never attached.
    return ViewDataBinding.<SplashActivityTestBinding>inflateInternal(inflater, R.layout.splash_activity_test, null, false, component);
  }

  public static SplashActivityTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplashActivityTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root's tag and throws if it is not layout/splash_activity_test_0.
    return (SplashActivityTestBinding)bind(component, view, R.layout.splash_activity_test);
  }
}
