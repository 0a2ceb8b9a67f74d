/*
 * Exposes twelve views of the memo_activity_mryy layout as final, non-null fields: a
 * GestureFrameLayout, six ImageView, a LinearLayout and four TextView. The static factories reach
 * the data binding library through inflateInternal or bind, and the plain overloads add
 * DataBindingUtil.getDefaultComponent(). A subclass passes the located views to the protected
 * constructor, which does nothing but store them.
 */
package com.selberen.module_memo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberen.library_common.ui.view.GestureFrameLayout;
import com.selberen.module_memo.R;

public abstract class MemoActivityMryyBinding extends ViewDataBinding {
  @NonNull
  public final GestureFrameLayout memoGfl;

  @NonNull
  public final ImageView memoIvBack;

  @NonNull
  public final ImageView memoIvLike;

  @NonNull
  public final ImageView memoIvNextDate;

  @NonNull
  public final ImageView memoIvPreDate;

  @NonNull
  public final ImageView memoIvShare;

  @NonNull
  public final ImageView memoIvThumb;

  @NonNull
  public final LinearLayout memoLlScroll;

  @NonNull
  public final TextView memoTvContent;

  @NonNull
  public final TextView memoTvDate;

  @NonNull
  public final TextView memoTvLikeCount;

  @NonNull
  public final TextView memoTvNote;

  /**
   * Parameters are in field order. Six arguments are ImageView and four are TextView, so a caller
   * must keep their positions, because a swap still compiles and casts. In the Impl subclass,
   * memoGfl is the root view itself.
   */
  protected MemoActivityMryyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GestureFrameLayout memoGfl, ImageView memoIvBack, ImageView memoIvLike,
      ImageView memoIvNextDate, ImageView memoIvPreDate, ImageView memoIvShare,
      ImageView memoIvThumb, LinearLayout memoLlScroll, TextView memoTvContent, TextView memoTvDate,
      TextView memoTvLikeCount, TextView memoTvNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.memoGfl = memoGfl;
    this.memoIvBack = memoIvBack;
    this.memoIvLike = memoIvLike;
    this.memoIvNextDate = memoIvNextDate;
    this.memoIvPreDate = memoIvPreDate;
    this.memoIvShare = memoIvShare;
    this.memoIvThumb = memoIvThumb;
    this.memoLlScroll = memoLlScroll;
    this.memoTvContent = memoTvContent;
    this.memoTvDate = memoTvDate;
    this.memoTvLikeCount = memoTvLikeCount;
    this.memoTvNote = memoTvNote;
  }

  @NonNull
  public static MemoActivityMryyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MemoActivityMryyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only provides layout
    // params.
    return ViewDataBinding.<MemoActivityMryyBinding>inflateInternal(inflater, R.layout.memo_activity_mryy, root, attachToRoot, component);
  }

  @NonNull
  public static MemoActivityMryyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MemoActivityMryyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root unattached and without parent layout params.
    return ViewDataBinding.<MemoActivityMryyBinding>inflateInternal(inflater, R.layout.memo_activity_mryy, null, false, component);
  }

  @NonNull
  public static MemoActivityMryyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MemoActivityMryyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding that the library creates for memo_activity_mryy.
    return (MemoActivityMryyBinding)bind(component, view, R.layout.memo_activity_mryy);
  }
}
