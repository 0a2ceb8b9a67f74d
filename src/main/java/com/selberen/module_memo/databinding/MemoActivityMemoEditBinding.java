/*
 * Gives typed, non-null access to ten views of the memo_activity_memo_edit layout: a
 * HeaderBarView, two CustomEditText, two ConstraintLayout, two ImageView and three TextView. The
 * static inflate and bind methods delegate to the data binding library. A subclass passes the
 * located views to the protected constructor, which stores them in final fields.
 */
package com.selberen.module_memo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberen.library_common.ui.view.CustomEditText;
import com.selberen.library_common.ui.view.HeaderBarView;
import com.selberen.module_memo.R;

public abstract class MemoActivityMemoEditBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout memoClRemindSetting;

  @NonNull
  public final ConstraintLayout memoClRemindTime;

  @NonNull
  public final CustomEditText memoEdtContent;

  @NonNull
  public final CustomEditText memoEdtTitle;

  @NonNull
  public final HeaderBarView memoHbv;

  @NonNull
  public final ImageView memoIvArrow1;

  @NonNull
  public final ImageView memoIvArrow2;

  @NonNull
  public final TextView memoTvRemindSetting;

  @NonNull
  public final TextView memoTvRemindTime;

  @NonNull
  public final TextView memoTvTime;

  /**
   * The parameters follow field order, not layout order. Several share a type, so a caller must
   * keep each view in its position; for example, content comes before title among the two
   * CustomEditText arguments.
   */
  protected MemoActivityMemoEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout memoClRemindSetting,
      ConstraintLayout memoClRemindTime, CustomEditText memoEdtContent,
      CustomEditText memoEdtTitle, HeaderBarView memoHbv, ImageView memoIvArrow1,
      ImageView memoIvArrow2, TextView memoTvRemindSetting, TextView memoTvRemindTime,
      TextView memoTvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.memoClRemindSetting = memoClRemindSetting;
    this.memoClRemindTime = memoClRemindTime;
    this.memoEdtContent = memoEdtContent;
    this.memoEdtTitle = memoEdtTitle;
    this.memoHbv = memoHbv;
    this.memoIvArrow1 = memoIvArrow1;
    this.memoIvArrow2 = memoIvArrow2;
    this.memoTvRemindSetting = memoTvRemindSetting;
    this.memoTvRemindTime = memoTvRemindTime;
    this.memoTvTime = memoTvTime;
  }

  @NonNull
  public static MemoActivityMemoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MemoActivityMemoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root; when it is false, root only
    // supplies layout params.
    return ViewDataBinding.<MemoActivityMemoEditBinding>inflateInternal(inflater, R.layout.memo_activity_memo_edit, root, attachToRoot, component);
  }

  @NonNull
  public static MemoActivityMemoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MemoActivityMemoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false mean the new root gets no parent layout params and is left
    // unattached.
    return ViewDataBinding.<MemoActivityMemoEditBinding>inflateInternal(inflater, R.layout.memo_activity_memo_edit, null, false, component);
  }

  @NonNull
  public static MemoActivityMemoEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MemoActivityMemoEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding registered for memo_activity_memo_edit.
    return (MemoActivityMemoEditBinding)bind(component, view, R.layout.memo_activity_memo_edit);
  }
}
