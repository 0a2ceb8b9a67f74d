/*
 * Holds final, non-null references to four views of the memo_activity_fly_flower_lantern layout,
 * and provides static factories that create or attach such a binding through the data binding
 * library. Each inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, with either an explicit component or
 * DataBindingUtil.getDefaultComponent(). A subclass finds the views and passes them to the
 * protected constructor, which only stores them.
 */
package com.selberen.module_memo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberen.library_common.ui.view.CustomContainerLayout;
import com.selberen.module_memo.R;
import com.selberen.module_memo.ui.view.FlowerLanternView;

public abstract class MemoActivityFlyFlowerLanternBinding extends ViewDataBinding {
  @NonNull
  public final CustomContainerLayout memoCclMyDesire;

  @NonNull
  public final FrameLayout memoFlFlyFirstLantern;

  @NonNull
  public final FlowerLanternView memoFlv;

  @NonNull
  public final ImageView memoIvFhdExplain;

  /**
   * _localFieldCount is the number of observed fields the base class tracks, and the Impl subclass
   * passes 0. Each view argument must be in the position of its field.
   */
  protected MemoActivityFlyFlowerLanternBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomContainerLayout memoCclMyDesire,
      FrameLayout memoFlFlyFirstLantern, FlowerLanternView memoFlv, ImageView memoIvFhdExplain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.memoCclMyDesire = memoCclMyDesire;
    this.memoFlFlyFirstLantern = memoFlFlyFirstLantern;
    this.memoFlv = memoFlv;
    this.memoIvFhdExplain = memoIvFhdExplain;
  }

  @NonNull
  public static MemoActivityFlyFlowerLanternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null unless DataBindingUtil.setDefaultComponent has been called,
    // so this path normally passes null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MemoActivityFlyFlowerLanternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MemoActivityFlyFlowerLanternBinding>inflateInternal(inflater, R.layout.memo_activity_fly_flower_lantern, root, attachToRoot, component);
  }

  @NonNull
  public static MemoActivityFlyFlowerLanternBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached, so
    // the caller must add the root view to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MemoActivityFlyFlowerLanternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MemoActivityFlyFlowerLanternBinding>inflateInternal(inflater, R.layout.memo_activity_fly_flower_lantern, null, false, component);
  }

  @NonNull
  public static MemoActivityFlyFlowerLanternBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MemoActivityFlyFlowerLanternBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects a binding for memo_activity_fly_flower_lantern, and the library looks the
    // binding up by that layout id.
    return (MemoActivityFlyFlowerLanternBinding)bind(component, view, R.layout.memo_activity_fly_flower_lantern);
  }
}
