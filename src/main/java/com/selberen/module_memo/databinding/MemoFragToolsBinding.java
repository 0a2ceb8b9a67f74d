/*
 * Declares the data-binding contract for the memo_frag_tools layout: one public field per
 * identified view, from the app bar and banner pager to four Compose hosts, paired fake and true
 * tab rows and a view pager. The class is abstract. The inflate and bind factories route through
 * ViewDataBinding, which builds the concrete subclass for R.layout.memo_frag_tools and fills these
 * fields through the protected constructor. Overloads without a component argument use
 * DataBindingUtil's default component, and the overloads that take a component are deprecated.
 */
package com.selberen.module_memo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.selberen.library_common.ui.view.CustomTabLayout;
import com.selberen.module_memo.R;
import com.zhpan.bannerview.BannerViewPager;

public abstract class MemoFragToolsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout memoAppbar;

  @NonNull
  public final BannerViewPager memoBvp;

  @NonNull
  public final CardView memoCardAdvertBanner;

  @NonNull
  public final CardView memoCardAdvertXxl;

  /**
   * These ComposeView hosts let Jetpack Compose content sit inside this view-based layout.
   */
  @NonNull
  public final ComposeView memoCpvMemo;

  @NonNull
  public final ComposeView memoCpvMryy;

  @NonNull
  public final ComposeView memoCpvTest;

  @NonNull
  public final ComposeView memoCpvTop;

  @NonNull
  public final CustomTabLayout memoCtlFake;

  /**
   * memoCtlFake and memoCtlTrue are two separate tab rows, held in the containers memoFlTabFake
   * and memoFlTabTrue respectively.
   */
  @NonNull
  public final CustomTabLayout memoCtlTrue;

  @NonNull
  public final ViewPager memoFixVp;

  @NonNull
  public final FrameLayout memoFlTabFake;

  @NonNull
  public final FrameLayout memoFlTabTrue;

  @NonNull
  public final FrameLayout memoFlTopBarCalendar;

  @NonNull
  public final FrameLayout memoFlTopBarDtb;

  @NonNull
  public final ImageView memoIvBackToFudai;

  @NonNull
  public final LinearLayout memoLlFixScroll;

  @NonNull
  public final LinearLayout memoLlTopScroll;

  @NonNull
  public final TextView memoTvTopBarDtbCurDate;

  /**
   * Subclasses pass the already-found views in exactly this parameter order; _localFieldCount
   * tells the base class how many observable fields it tracks.
   */
  protected MemoFragToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout memoAppbar, BannerViewPager memoBvp, CardView memoCardAdvertBanner,
      CardView memoCardAdvertXxl, ComposeView memoCpvMemo, ComposeView memoCpvMryy,
      ComposeView memoCpvTest, ComposeView memoCpvTop, CustomTabLayout memoCtlFake,
      CustomTabLayout memoCtlTrue, ViewPager memoFixVp, FrameLayout memoFlTabFake,
      FrameLayout memoFlTabTrue, FrameLayout memoFlTopBarCalendar, FrameLayout memoFlTopBarDtb,
      ImageView memoIvBackToFudai, LinearLayout memoLlFixScroll, LinearLayout memoLlTopScroll,
      TextView memoTvTopBarDtbCurDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.memoAppbar = memoAppbar;
    this.memoBvp = memoBvp;
    this.memoCardAdvertBanner = memoCardAdvertBanner;
    this.memoCardAdvertXxl = memoCardAdvertXxl;
    this.memoCpvMemo = memoCpvMemo;
    this.memoCpvMryy = memoCpvMryy;
    this.memoCpvTest = memoCpvTest;
    this.memoCpvTop = memoCpvTop;
    this.memoCtlFake = memoCtlFake;
    this.memoCtlTrue = memoCtlTrue;
    this.memoFixVp = memoFixVp;
    this.memoFlTabFake = memoFlTabFake;
    this.memoFlTabTrue = memoFlTabTrue;
    this.memoFlTopBarCalendar = memoFlTopBarCalendar;
    this.memoFlTopBarDtb = memoFlTopBarDtb;
    this.memoIvBackToFudai = memoIvBackToFudai;
    this.memoLlFixScroll = memoLlFixScroll;
    this.memoLlTopScroll = memoLlTopScroll;
    this.memoTvTopBarDtbCurDate = memoTvTopBarDtbCurDate;
  }

  @NonNull
  public static MemoFragToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and the new tree is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MemoFragToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through the data-binding runtime with this layout id, so the result is the
    // generated subclass and not a plain view lookup.
    return ViewDataBinding.<MemoFragToolsBinding>inflateInternal(inflater, R.layout.memo_frag_tools, root, attachToRoot, component);
  }

  @NonNull
  public static MemoFragToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the layout is inflated detached, via the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MemoFragToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MemoFragToolsBinding>inflateInternal(inflater, R.layout.memo_frag_tools, null, false, component);
  }

  @NonNull
  public static MemoFragToolsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MemoFragToolsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated memo_frag_tools tree, since the binding is resolved
    // by this layout id and then cast to this type.
    return (MemoFragToolsBinding)bind(component, view, R.layout.memo_frag_tools);
  }
}
