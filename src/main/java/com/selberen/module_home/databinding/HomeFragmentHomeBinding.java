/*
 * Holds typed references to the views of the home_fragment_home layout and provides the static
 * entry points that inflate that layout or attach to an already inflated copy of it. The inflate
 * and bind overloads without a component argument fetch DataBindingUtil's default component and
 * delegate to the deprecated overloads, which pass the layout id to ViewDataBinding. The concrete
 * subclass receives the views the library collected and passes each one to the protected
 * constructor, which stores it in a final field. Callers then read the fields directly, and no
 * field is reassigned after construction.
 */
package com.selberen.module_home.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.selberen.library_calendar.calendarview.CalendarView;
import com.selberen.library_common.ui.view.CustomContainerLayout;
import com.selberen.library_common.ui.view.CustomTabLayout;
import com.selberen.module_home.R;

/**
 * Declared abstract, so instances come from the concrete subclass built when the library maps the
 * layout. Outside code sees only this type and its 47 view fields, every one marked non-null.
 */
public abstract class HomeFragmentHomeBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor from the array the subclass
   * builds. The non-null marks hold only as long as each id stays present in the layout.
   */
  @NonNull
  public final AppBarLayout homeAppbar;

  /**
   * Many CardView fields share a name suffix with a ComposeView field further down, such as
   * homeCardWeather and homeCpvWeather. That pairing exists only in the names; this class does not
   * link the two.
   */
  @NonNull
  public final CardView homeCardAdvertBanner;

  @NonNull
  public final CardView homeCardAdvertXxl;

  @NonNull
  public final CardView homeCardAdvertXxl2;

  @NonNull
  public final CardView homeCardAlmanac;

  @NonNull
  public final CardView homeCardFestival;

  @NonNull
  public final CardView homeCardScoring;

  @NonNull
  public final CardView homeCardToolsLsjt;

  @NonNull
  public final CardView homeCardToolsRemind;

  @NonNull
  public final CardView homeCardToolsSh;

  @NonNull
  public final CardView homeCardToolsTqa;

  @NonNull
  public final CardView homeCardVip;

  @NonNull
  public final CardView homeCardWeather;

  @NonNull
  public final CardView homeCardWzzx;

  @NonNull
  public final CardView homeCardXzys;

  @NonNull
  public final CustomContainerLayout homeCclFixScroll;

  @NonNull
  public final CustomContainerLayout homeCclTabFake;

  @NonNull
  public final CalendarView homeCldv;

  @NonNull
  public final ComposeView homeCpvAlmanac;

  @NonNull
  public final ComposeView homeCpvScoring;

  @NonNull
  public final ComposeView homeCpvTabJiri;

  @NonNull
  public final ComposeView homeCpvToolsLsjt;

  @NonNull
  public final ComposeView homeCpvToolsRemind;

  @NonNull
  public final ComposeView homeCpvToolsSh;

  @NonNull
  public final ComposeView homeCpvToolsTqa;

  @NonNull
  public final ComposeView homeCpvWeather;

  @NonNull
  public final ComposeView homeCpvWzzx;

  @NonNull
  public final ComposeView homeCpvXzys;

  @NonNull
  public final CustomTabLayout homeCtlFake;

  @NonNull
  public final CustomTabLayout homeCtlTrue;

  @NonNull
  public final ViewPager homeFixVp;

  @NonNull
  public final FrameLayout homeFlFestivalInternational;

  @NonNull
  public final FrameLayout homeFlFestivalTerms;

  @NonNull
  public final FrameLayout homeFlFestivalTradition;

  @NonNull
  public final FrameLayout homeFlTabTrue;

  @NonNull
  public final FrameLayout homeFlTopBarCalendar;

  @NonNull
  public final FrameLayout homeFlTopBarDtb;

  @NonNull
  public final ImageView homeIvBackToCalendar;

  @NonNull
  public final ImageView homeIvVip;

  @NonNull
  public final LinearLayout homeLlCurrentDate;

  @NonNull
  public final LinearLayout homeLlTopScroll;

  @NonNull
  public final LinearLayout homeLlTopScys;

  @NonNull
  public final RecyclerView homeRcvTermsFestival;

  @NonNull
  public final TextView homeTvBackToday;

  @NonNull
  public final TextView homeTvCurrentDate;

  @NonNull
  public final TextView homeTvMoreFestival;

  @NonNull
  public final TextView homeTvTopBarDtbCurDate;

  /**
   * Parameters come in the same alphabetical order as the fields, and the subclass must pass views
   * in exactly this order. Java cannot tell same-typed arguments apart, so swapping two CardViews
   * or two ComposeViews would wire the wrong view without any error.
   */
  protected HomeFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout homeAppbar, CardView homeCardAdvertBanner, CardView homeCardAdvertXxl,
      CardView homeCardAdvertXxl2, CardView homeCardAlmanac, CardView homeCardFestival,
      CardView homeCardScoring, CardView homeCardToolsLsjt, CardView homeCardToolsRemind,
      CardView homeCardToolsSh, CardView homeCardToolsTqa, CardView homeCardVip,
      CardView homeCardWeather, CardView homeCardWzzx, CardView homeCardXzys,
      CustomContainerLayout homeCclFixScroll, CustomContainerLayout homeCclTabFake,
      CalendarView homeCldv, ComposeView homeCpvAlmanac, ComposeView homeCpvScoring,
      ComposeView homeCpvTabJiri, ComposeView homeCpvToolsLsjt, ComposeView homeCpvToolsRemind,
      ComposeView homeCpvToolsSh, ComposeView homeCpvToolsTqa, ComposeView homeCpvWeather,
      ComposeView homeCpvWzzx, ComposeView homeCpvXzys, CustomTabLayout homeCtlFake,
      CustomTabLayout homeCtlTrue, ViewPager homeFixVp, FrameLayout homeFlFestivalInternational,
      FrameLayout homeFlFestivalTerms, FrameLayout homeFlFestivalTradition,
      FrameLayout homeFlTabTrue, FrameLayout homeFlTopBarCalendar, FrameLayout homeFlTopBarDtb,
      ImageView homeIvBackToCalendar, ImageView homeIvVip, LinearLayout homeLlCurrentDate,
      LinearLayout homeLlTopScroll, LinearLayout homeLlTopScys, RecyclerView homeRcvTermsFestival,
      TextView homeTvBackToday, TextView homeTvCurrentDate, TextView homeTvMoreFestival,
      TextView homeTvTopBarDtbCurDate) {
    // _localFieldCount is the number of observable fields the superclass tracks for this binding;
    // the subclass passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    // These are plain assignments with no null checks, so a null argument would only show up when
    // a caller uses that field.
    this.homeAppbar = homeAppbar;
    this.homeCardAdvertBanner = homeCardAdvertBanner;
    this.homeCardAdvertXxl = homeCardAdvertXxl;
    this.homeCardAdvertXxl2 = homeCardAdvertXxl2;
    this.homeCardAlmanac = homeCardAlmanac;
    this.homeCardFestival = homeCardFestival;
    this.homeCardScoring = homeCardScoring;
    this.homeCardToolsLsjt = homeCardToolsLsjt;
    this.homeCardToolsRemind = homeCardToolsRemind;
    this.homeCardToolsSh = homeCardToolsSh;
    this.homeCardToolsTqa = homeCardToolsTqa;
    this.homeCardVip = homeCardVip;
    this.homeCardWeather = homeCardWeather;
    this.homeCardWzzx = homeCardWzzx;
    this.homeCardXzys = homeCardXzys;
    this.homeCclFixScroll = homeCclFixScroll;
    this.homeCclTabFake = homeCclTabFake;
    this.homeCldv = homeCldv;
    this.homeCpvAlmanac = homeCpvAlmanac;
    this.homeCpvScoring = homeCpvScoring;
    this.homeCpvTabJiri = homeCpvTabJiri;
    this.homeCpvToolsLsjt = homeCpvToolsLsjt;
    this.homeCpvToolsRemind = homeCpvToolsRemind;
    this.homeCpvToolsSh = homeCpvToolsSh;
    this.homeCpvToolsTqa = homeCpvToolsTqa;
    this.homeCpvWeather = homeCpvWeather;
    this.homeCpvWzzx = homeCpvWzzx;
    this.homeCpvXzys = homeCpvXzys;
    this.homeCtlFake = homeCtlFake;
    this.homeCtlTrue = homeCtlTrue;
    this.homeFixVp = homeFixVp;
    this.homeFlFestivalInternational = homeFlFestivalInternational;
    this.homeFlFestivalTerms = homeFlFestivalTerms;
    this.homeFlFestivalTradition = homeFlFestivalTradition;
    this.homeFlTabTrue = homeFlTabTrue;
    this.homeFlTopBarCalendar = homeFlTopBarCalendar;
    this.homeFlTopBarDtb = homeFlTopBarDtb;
    this.homeIvBackToCalendar = homeIvBackToCalendar;
    this.homeIvVip = homeIvVip;
    this.homeLlCurrentDate = homeLlCurrentDate;
    this.homeLlTopScroll = homeLlTopScroll;
    this.homeLlTopScys = homeLlTopScys;
    this.homeRcvTermsFestival = homeRcvTermsFestival;
    this.homeTvBackToday = homeTvBackToday;
    this.homeTvCurrentDate = homeTvCurrentDate;
    this.homeTvMoreFestival = homeTvMoreFestival;
    this.homeTvTopBarDtbCurDate = homeTvTopBarDtbCurDate;
  }

  /**
   * Inflates home_fragment_home under root with the default component, which may be null. When
   * attachToRoot is false, root, if given, only supplies layout parameters.
   */
  @NonNull
  public static HomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id and component straight to ViewDataBinding.inflateInternal, which inflates
   * through DataBindingUtil and returns the binding for that layout as this type.
   */
  @NonNull
  @Deprecated
  public static HomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentHomeBinding>inflateInternal(inflater, R.layout.home_fragment_home, root, attachToRoot, component);
  }

  /**
   * Equivalent to inflating with a null root and no attach, using the default component, so the
   * root gets no layout parameters from a parent.
   */
  @NonNull
  public static HomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach set to false yields a detached tree that the caller must add to a
    // hierarchy itself.
    return ViewDataBinding.<HomeFragmentHomeBinding>inflateInternal(inflater, R.layout.home_fragment_home, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from home_fragment_home, for example a fragment's
   * root, using the default component. The view must be that layout's root.
   */
  public static HomeFragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id goes to ViewDataBinding.bind along with the view, and the cast assumes the
    // binding it returns belongs to home_fragment_home.
    return (HomeFragmentHomeBinding)bind(component, view, R.layout.home_fragment_home);
  }
}
