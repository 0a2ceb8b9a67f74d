/*
 * Holds ten views of the memo_activity_qmy layout in final, non-null fields: an ImageView, two
 * LinearLayout, an SVGAImageView, four TextView, a plain View and a WoodenFishView. Static inflate
 * and bind overloads route through ViewDataBinding.inflateInternal or ViewDataBinding.bind. The
 * overloads without a component use DataBindingUtil.getDefaultComponent(). The protected
 * constructor only stores views that a subclass has located.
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

import com.opensource.svgaplayer.SVGAImageView;
import com.selberen.module_memo.R;
import com.selberen.module_memo.ui.view.WoodenFishView;

public abstract class MemoActivityQmyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView memoIvMusic;

  @NonNull
  public final LinearLayout memoLlAchivment;

  @NonNull
  public final LinearLayout memoLlRank;

  @NonNull
  public final SVGAImageView memoSvga;

  @NonNull
  public final TextView memoTvMaxStrike;

  @NonNull
  public final TextView memoTvRank;

  @NonNull
  public final TextView memoTvTodayGongde;

  @NonNull
  public final TextView memoTvTotalGongde;

  @NonNull
  public final View memoViewStrike;

  @NonNull
  public final WoodenFishView memoWfv;

  /**
   * Arguments must follow field order. There are two LinearLayout and four TextView, so a
   * misplaced view of the same type would still compile and pass a cast. memoViewStrike is typed
   * only as View, so any view fits that slot.
   */
  protected MemoActivityQmyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView memoIvMusic, LinearLayout memoLlAchivment, LinearLayout memoLlRank,
      SVGAImageView memoSvga, TextView memoTvMaxStrike, TextView memoTvRank,
      TextView memoTvTodayGongde, TextView memoTvTotalGongde, View memoViewStrike,
      WoodenFishView memoWfv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.memoIvMusic = memoIvMusic;
    this.memoLlAchivment = memoLlAchivment;
    this.memoLlRank = memoLlRank;
    this.memoSvga = memoSvga;
    this.memoTvMaxStrike = memoTvMaxStrike;
    this.memoTvRank = memoTvRank;
    this.memoTvTodayGongde = memoTvTodayGongde;
    this.memoTvTotalGongde = memoTvTotalGongde;
    this.memoViewStrike = memoViewStrike;
    this.memoWfv = memoWfv;
  }

  @NonNull
  public static MemoActivityQmyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MemoActivityQmyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root; otherwise root only contributes layout
    // params.
    return ViewDataBinding.<MemoActivityQmyBinding>inflateInternal(inflater, R.layout.memo_activity_qmy, root, attachToRoot, component);
  }

  @NonNull
  public static MemoActivityQmyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MemoActivityQmyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the new root is unattached and gets no parent layout params.
    return ViewDataBinding.<MemoActivityQmyBinding>inflateInternal(inflater, R.layout.memo_activity_qmy, null, false, component);
  }

  @NonNull
  public static MemoActivityQmyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MemoActivityQmyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding the library creates for memo_activity_qmy.
    return (MemoActivityQmyBinding)bind(component, view, R.layout.memo_activity_qmy);
  }
}
