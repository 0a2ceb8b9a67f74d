/*
 * Declares the data-binding type for the dtc_activity_mryy layout, with twelve public view
 * references: a GestureFrameLayout, six ImageViews, a LinearLayout and four TextViews. The class
 * is abstract, and its static inflate and bind methods hand the layout ID to ViewDataBinding,
 * which resolves and constructs the matching concrete binding. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * component-taking variants, so those variants are the only places that supply the layout ID.
 */
package com.selberen.module_daily_test_content.databinding;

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
import com.selberen.module_daily_test_content.R;

public abstract class DtcActivityMryyBinding extends ViewDataBinding {
  @NonNull
  public final GestureFrameLayout dtcGfl;

  @NonNull
  public final ImageView dtcIvBack;

  @NonNull
  public final ImageView dtcIvLike;

  @NonNull
  public final ImageView dtcIvNextDate;

  @NonNull
  public final ImageView dtcIvPreDate;

  @NonNull
  public final ImageView dtcIvShare;

  @NonNull
  public final ImageView dtcIvThumb;

  @NonNull
  public final LinearLayout dtcLlScroll;

  @NonNull
  public final TextView dtcTvContent;

  @NonNull
  public final TextView dtcTvDate;

  @NonNull
  public final TextView dtcTvLikeCount;

  @NonNull
  public final TextView dtcTvNote;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
   * view arguments are stored as given and must already come from the inflated tree.
   */
  protected DtcActivityMryyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GestureFrameLayout dtcGfl, ImageView dtcIvBack, ImageView dtcIvLike,
      ImageView dtcIvNextDate, ImageView dtcIvPreDate, ImageView dtcIvShare, ImageView dtcIvThumb,
      LinearLayout dtcLlScroll, TextView dtcTvContent, TextView dtcTvDate, TextView dtcTvLikeCount,
      TextView dtcTvNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dtcGfl = dtcGfl;
    this.dtcIvBack = dtcIvBack;
    this.dtcIvLike = dtcIvLike;
    this.dtcIvNextDate = dtcIvNextDate;
    this.dtcIvPreDate = dtcIvPreDate;
    this.dtcIvShare = dtcIvShare;
    this.dtcIvThumb = dtcIvThumb;
    this.dtcLlScroll = dtcLlScroll;
    this.dtcTvContent = dtcTvContent;
    this.dtcTvDate = dtcTvDate;
    this.dtcTvLikeCount = dtcTvLikeCount;
    this.dtcTvNote = dtcTvNote;
  }

  @NonNull
  public static DtcActivityMryyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless one was registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DtcActivityMryyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dtc_activity_mryy under root, attaches it if asked, and returns the
    // binding created for that layout; the type argument only fixes the return type.
    return ViewDataBinding.<DtcActivityMryyBinding>inflateInternal(inflater, R.layout.dtc_activity_mryy, root, attachToRoot, component);
  }

  @NonNull
  public static DtcActivityMryyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DtcActivityMryyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root carries no container layout params and must
    // be attached by the caller.
    return ViewDataBinding.<DtcActivityMryyBinding>inflateInternal(inflater, R.layout.dtc_activity_mryy, null, false, component);
  }

  @NonNull
  public static DtcActivityMryyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DtcActivityMryyBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated; the downcast depends on that view having come from
    // dtc_activity_mryy.
    return (DtcActivityMryyBinding)bind(component, view, R.layout.dtc_activity_mryy);
  }
}
