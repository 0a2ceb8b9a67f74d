/*
 * Abstract binding for splash_activity_splash that exposes the included layout's binding as
 * includeSplash. The inflate overloads without a component pass DataBindingUtil's default
 * component to the overloads that take one. Those call inflateInternal with this layout id. bind
 * casts the binding that the superclass builds for an existing root view.
 */
package com.selberen.module_splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberen.module_splash.R;

public abstract class SplashActivitySplashBinding extends ViewDataBinding {
  /**
   * Binding of the included splash layout, assigned once in the constructor.
   */
  @NonNull
  public final SplashIncludeSplashBinding includeSplash;

  protected SplashActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SplashIncludeSplashBinding includeSplash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeSplash = includeSplash;
  }

  @NonNull
  public static SplashActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SplashActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SplashActivitySplashBinding>inflateInternal(inflater, R.layout.splash_activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static SplashActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SplashActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent, so the inflated view is never attached.
    return ViewDataBinding.<SplashActivitySplashBinding>inflateInternal(inflater, R.layout.splash_activity_splash, null, false, component);
  }

  public static SplashActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplashActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the mapper builds for this layout. The mapper throws unless the root's tag
    // is layout/splash_activity_splash_0.
    return (SplashActivitySplashBinding)bind(component, view, R.layout.splash_activity_splash);
  }
}
