/*
 * Holds typed references to every view with an id in the mine_fragment_mine layout, and provides
 * static factories that inflate or bind that layout through the data binding library. The layout
 * mixes plain views with two ComposeView hosts, a circular avatar image and two card containers,
 * all inside a ScrollView. Each factory resolves to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind keyed by R.layout.mine_fragment_mine. The library then creates the concrete
 * subclass, which passes every located view into the protected constructor. Fields are final and
 * assigned once, so the binding stays tied to a single inflated tree.
 */
package com.selberen.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.library_common.ui.view.CustomContainerLayout;
import com.selberen.module_mine.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class MineFragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final CustomButton mineBtnLoginNow;

  /**
   * The two CardView fields are containers with the card look; what they hold is filled in
   * elsewhere.
   */
  @NonNull
  public final CardView mineCardAdvertXxl;

  @NonNull
  public final CardView mineCardAdvertXxl2;

  @NonNull
  public final CustomContainerLayout mineCclVipEntry;

  @NonNull
  public final ConstraintLayout mineClUser;

  /**
   * This field and mineCpvToolsSy are ComposeView hosts. Their content comes from a setContent
   * call in code, not from the XML.
   */
  @NonNull
  public final ComposeView mineCpvToolsSh;

  @NonNull
  public final ComposeView mineCpvToolsSy;

  /**
   * CircleImageView from the de.hdodenhof library draws its image clipped to a circle.
   */
  @NonNull
  public final CircleImageView mineIvAvatar;

  @NonNull
  public final ImageView mineIvMineVip;

  @NonNull
  public final LinearLayout mineLlAboutus;

  @NonNull
  public final LinearLayout mineLlFeedback;

  @NonNull
  public final LinearLayout mineLlMoreFestival;

  @NonNull
  public final LinearLayout mineLlScroll;

  @NonNull
  public final LinearLayout mineLlSetting;

  @NonNull
  public final LinearLayout mineLlShare;

  @NonNull
  public final LinearLayout mineLlSignin;

  @NonNull
  public final LinearLayout mineLlTask;

  @NonNull
  public final LinearLayout mineLlTop;

  @NonNull
  public final LinearLayout mineLlTotalGold;

  @NonNull
  public final LinearLayout mineLlWeather;

  /**
   * The ScrollView scrolls the page. mineLlScroll is exposed separately so code can reach the
   * content row directly.
   */
  @NonNull
  public final ScrollView mineSv;

  @NonNull
  public final TextView mineTvNickName;

  @NonNull
  public final TextView mineTvShare;

  @NonNull
  public final TextView mineTvTodayGold;

  @NonNull
  public final TextView mineTvTodaySign;

  @NonNull
  public final TextView mineTvTotalGold;

  @NonNull
  public final TextView mineTvUserInfo;

  @NonNull
  public final TextView mineTvVipExpireTime;

  /**
   * The parameter order must match the order in which the subclass passes views. Swapping two
   * views of the same type, such as two TextViews, would compile but bind the wrong widgets.
   * _localFieldCount is forwarded so the base class sizes its observable-field tracking.
   */
  protected MineFragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton mineBtnLoginNow, CardView mineCardAdvertXxl, CardView mineCardAdvertXxl2,
      CustomContainerLayout mineCclVipEntry, ConstraintLayout mineClUser, ComposeView mineCpvToolsSh,
      ComposeView mineCpvToolsSy, CircleImageView mineIvAvatar, ImageView mineIvMineVip,
      LinearLayout mineLlAboutus, LinearLayout mineLlFeedback, LinearLayout mineLlMoreFestival,
      LinearLayout mineLlScroll, LinearLayout mineLlSetting, LinearLayout mineLlShare,
      LinearLayout mineLlSignin, LinearLayout mineLlTask, LinearLayout mineLlTop,
      LinearLayout mineLlTotalGold, LinearLayout mineLlWeather, ScrollView mineSv,
      TextView mineTvNickName, TextView mineTvShare, TextView mineTvTodayGold, TextView mineTvTodaySign,
      TextView mineTvTotalGold, TextView mineTvUserInfo, TextView mineTvVipExpireTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mineBtnLoginNow = mineBtnLoginNow;
    this.mineCardAdvertXxl = mineCardAdvertXxl;
    this.mineCardAdvertXxl2 = mineCardAdvertXxl2;
    this.mineCclVipEntry = mineCclVipEntry;
    this.mineClUser = mineClUser;
    this.mineCpvToolsSh = mineCpvToolsSh;
    this.mineCpvToolsSy = mineCpvToolsSy;
    this.mineIvAvatar = mineIvAvatar;
    this.mineIvMineVip = mineIvMineVip;
    this.mineLlAboutus = mineLlAboutus;
    this.mineLlFeedback = mineLlFeedback;
    this.mineLlMoreFestival = mineLlMoreFestival;
    this.mineLlScroll = mineLlScroll;
    this.mineLlSetting = mineLlSetting;
    this.mineLlShare = mineLlShare;
    this.mineLlSignin = mineLlSignin;
    this.mineLlTask = mineLlTask;
    this.mineLlTop = mineLlTop;
    this.mineLlTotalGold = mineLlTotalGold;
    this.mineLlWeather = mineLlWeather;
    this.mineSv = mineSv;
    this.mineTvNickName = mineTvNickName;
    this.mineTvShare = mineTvShare;
    this.mineTvTodayGold = mineTvTodayGold;
    this.mineTvTodaySign = mineTvTodaySign;
    this.mineTvTotalGold = mineTvTotalGold;
    this.mineTvUserInfo = mineTvUserInfo;
    this.mineTvVipExpireTime = mineTvVipExpireTime;
  }

  @NonNull
  public static MineFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component set through DataBindingUtil.setDefaultComponent, if one was
    // registered, and then follows the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the library adds the root to root, so root must then be a real
    // container.
    return ViewDataBinding.<MineFragmentMineBinding>inflateInternal(inflater, R.layout.mine_fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static MineFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Suited to callers that place the view themselves; it delegates with a null parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no container layout params are applied to the inflated root.
    return ViewDataBinding.<MineFragmentMineBinding>inflateInternal(inflater, R.layout.mine_fragment_mine, null, false, component);
  }

  public static MineFragmentMineBinding bind(@NonNull View view) {
    // Binds a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from mine_fragment_mine, since the library
    // chooses the binding class by that layout id.
    return (MineFragmentMineBinding)bind(component, view, R.layout.mine_fragment_mine);
  }
}
