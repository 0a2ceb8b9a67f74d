/*
 * Declares typed references to the views of the almanac fragment layout for the data-binding
 * library: two ComposeView hosts, a RecyclerView, a MultiScrollNumberView, two ImageViews, layouts
 * and twenty-six TextViews. The class is abstract with a protected constructor, so instances come
 * from ViewDataBinding.inflateInternal or ViewDataBinding.bind, which the static methods call with
 * this layout id. The non-deprecated overloads supply DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated ones that take an explicit component. Every path therefore reaches the
 * library with the same layout id.
 */
package com.selberen.module_almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selberen.library_common.ui.view.MultiScrollNumberView;
import com.selberen.module_almanac.R;

public abstract class AlmanacFragmentAlmanacBinding extends ViewDataBinding {
  /**
   * Holds only the ComposeView reference. Its content has to be given through setContent by
   * whatever code uses this binding.
   */
  @NonNull
  public final ComposeView almanacCpvTop;

  @NonNull
  public final FrameLayout almanacFlTop;

  @NonNull
  public final ImageView almanacIvJi;

  @NonNull
  public final ImageView almanacIvYi;

  @NonNull
  public final View almanacLineChongsha;

  @NonNull
  public final LinearLayout almanacLlCurrentDate;

  @NonNull
  public final MultiScrollNumberView almanacMsnvCurDay;

  /**
   * Nothing here sets an adapter or layout manager, so the caller must configure the list before
   * it shows items.
   */
  @NonNull
  public final RecyclerView almanacRcvShichen;

  @NonNull
  public final TextView almanacTvBackToday;

  @NonNull
  public final TextView almanacTvChong;

  @NonNull
  public final TextView almanacTvChongshaAge;

  @NonNull
  public final TextView almanacTvCurAlmanac;

  @NonNull
  public final TextView almanacTvCurLunar;

  @NonNull
  public final TextView almanacTvCurrentDate;

  @NonNull
  public final TextView almanacTvEsbxxBhjx;

  @NonNull
  public final TextView almanacTvEsbxxInfo;

  @NonNull
  public final TextView almanacTvHdjxBhjx;

  @NonNull
  public final TextView almanacTvHdjxInfo;

  @NonNull
  public final TextView almanacTvJiInfo;

  @NonNull
  public final TextView almanacTvJrbzBhjx;

  @NonNull
  public final TextView almanacTvJrbzInfo;

  @NonNull
  public final TextView almanacTvPzbjBhjx;

  @NonNull
  public final TextView almanacTvPzbjInfo;

  @NonNull
  public final TextView almanacTvSha;

  @NonNull
  public final TextView almanacTvWxcyInfo;

  @NonNull
  public final TextView almanacTvYiInfo;

  @NonNull
  public final TextView almanacTvYijiChongshaBhjx;

  @NonNull
  public final TextView almanacTvYjscBhjx;

  @NonNull
  public final TextView almanacTvZsfwBhjx;

  @NonNull
  public final TextView almanacTvZsfwCs;

  @NonNull
  public final TextView almanacTvZsfwFs;

  @NonNull
  public final TextView almanacTvZsfwNans;

  @NonNull
  public final TextView almanacTvZsfwNvs;

  @NonNull
  public final TextView almanacTvZsfwXs;

  /**
   * Second ComposeView host, filled through setContent in the same way as almanacCpvTop.
   */
  @NonNull
  public final ComposeView almancCpvContentCompass;

  @NonNull
  public final LinearLayout almancLlContent;

  /**
   * The first three arguments go straight to ViewDataBinding, which keeps the component and root
   * and uses _localFieldCount for the number of observable fields it tracks. The remaining views
   * are stored once each. Since twenty-six of them are TextViews, a caller that swaps two
   * arguments still compiles but binds the wrong views.
   */
  protected AlmanacFragmentAlmanacBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView almanacCpvTop, FrameLayout almanacFlTop, ImageView almanacIvJi,
      ImageView almanacIvYi, View almanacLineChongsha, LinearLayout almanacLlCurrentDate,
      MultiScrollNumberView almanacMsnvCurDay, RecyclerView almanacRcvShichen,
      TextView almanacTvBackToday, TextView almanacTvChong, TextView almanacTvChongshaAge,
      TextView almanacTvCurAlmanac, TextView almanacTvCurLunar, TextView almanacTvCurrentDate,
      TextView almanacTvEsbxxBhjx, TextView almanacTvEsbxxInfo, TextView almanacTvHdjxBhjx,
      TextView almanacTvHdjxInfo, TextView almanacTvJiInfo, TextView almanacTvJrbzBhjx,
      TextView almanacTvJrbzInfo, TextView almanacTvPzbjBhjx, TextView almanacTvPzbjInfo,
      TextView almanacTvSha, TextView almanacTvWxcyInfo, TextView almanacTvYiInfo,
      TextView almanacTvYijiChongshaBhjx, TextView almanacTvYjscBhjx, TextView almanacTvZsfwBhjx,
      TextView almanacTvZsfwCs, TextView almanacTvZsfwFs, TextView almanacTvZsfwNans,
      TextView almanacTvZsfwNvs, TextView almanacTvZsfwXs, ComposeView almancCpvContentCompass,
      LinearLayout almancLlContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.almanacCpvTop = almanacCpvTop;
    this.almanacFlTop = almanacFlTop;
    this.almanacIvJi = almanacIvJi;
    this.almanacIvYi = almanacIvYi;
    this.almanacLineChongsha = almanacLineChongsha;
    this.almanacLlCurrentDate = almanacLlCurrentDate;
    this.almanacMsnvCurDay = almanacMsnvCurDay;
    this.almanacRcvShichen = almanacRcvShichen;
    this.almanacTvBackToday = almanacTvBackToday;
    this.almanacTvChong = almanacTvChong;
    this.almanacTvChongshaAge = almanacTvChongshaAge;
    this.almanacTvCurAlmanac = almanacTvCurAlmanac;
    this.almanacTvCurLunar = almanacTvCurLunar;
    this.almanacTvCurrentDate = almanacTvCurrentDate;
    this.almanacTvEsbxxBhjx = almanacTvEsbxxBhjx;
    this.almanacTvEsbxxInfo = almanacTvEsbxxInfo;
    this.almanacTvHdjxBhjx = almanacTvHdjxBhjx;
    this.almanacTvHdjxInfo = almanacTvHdjxInfo;
    this.almanacTvJiInfo = almanacTvJiInfo;
    this.almanacTvJrbzBhjx = almanacTvJrbzBhjx;
    this.almanacTvJrbzInfo = almanacTvJrbzInfo;
    this.almanacTvPzbjBhjx = almanacTvPzbjBhjx;
    this.almanacTvPzbjInfo = almanacTvPzbjInfo;
    this.almanacTvSha = almanacTvSha;
    this.almanacTvWxcyInfo = almanacTvWxcyInfo;
    this.almanacTvYiInfo = almanacTvYiInfo;
    this.almanacTvYijiChongshaBhjx = almanacTvYijiChongshaBhjx;
    this.almanacTvYjscBhjx = almanacTvYjscBhjx;
    this.almanacTvZsfwBhjx = almanacTvZsfwBhjx;
    this.almanacTvZsfwCs = almanacTvZsfwCs;
    this.almanacTvZsfwFs = almanacTvZsfwFs;
    this.almanacTvZsfwNans = almanacTvZsfwNans;
    this.almanacTvZsfwNvs = almanacTvZsfwNvs;
    this.almanacTvZsfwXs = almanacTvZsfwXs;
    this.almancCpvContentCompass = almancCpvContentCompass;
    this.almancLlContent = almancLlContent;
  }

  /**
   * Form used with a container: passing it with attachToRoot false gives the root layout params
   * from the container without adding the view to it, unless attachToRoot is true.
   */
  @NonNull
  public static AlmanacFragmentAlmanacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlmanacFragmentAlmanacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id through the data-binding library and returns the
    // binding it creates for that layout. The explicit type argument fixes the return type, so no
    // cast is needed.
    return ViewDataBinding.<AlmanacFragmentAlmanacBinding>inflateInternal(inflater, R.layout.almanac_fragment_almanac, root, attachToRoot, component);
  }

  @NonNull
  public static AlmanacFragmentAlmanacBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: delegates with the default component, ending in inflateInternal with a null
    // root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlmanacFragmentAlmanacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlmanacFragmentAlmanacBinding>inflateInternal(inflater, R.layout.almanac_fragment_almanac, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout, using the default component.
   */
  public static AlmanacFragmentAlmanacBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlmanacFragmentAlmanacBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general ViewDataBinding type, hence the cast. The layout id
    // tells the library which binding to create for the view.
    return (AlmanacFragmentAlmanacBinding)bind(component, view, R.layout.almanac_fragment_almanac);
  }
}
