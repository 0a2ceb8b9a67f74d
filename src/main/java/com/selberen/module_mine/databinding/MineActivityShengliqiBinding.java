/*
 * Declares the data binding type for the mine_activity_shengliqi layout: a header bar, previous
 * and next date ImageViews, two TextViews, a CalendarView, a ComposeView and a CustomButton. Every
 * inflate and bind overload routes to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout id, using DataBindingUtil.getDefaultComponent() when no component is given, and
 * casts the runtime's concrete binding to this type. The subclass passes each view in through the
 * protected constructor.
 */
package com.selberen.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberen.library_calendar.calendarview.CalendarView;
import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.library_common.ui.view.HeaderBarView;
import com.selberen.module_mine.R;

public abstract class MineActivityShengliqiBinding extends ViewDataBinding {
  @NonNull
  public final CustomButton mineBtnStart;

  @NonNull
  public final CalendarView mineCldv;

  /**
   * A ComposeView shows nothing until composable content is set on it at run time; the layout
   * alone leaves it empty.
   */
  @NonNull
  public final ComposeView mineCpvInput;

  @NonNull
  public final HeaderBarView mineHbv;

  @NonNull
  public final ImageView mineIvNextDate;

  @NonNull
  public final ImageView mineIvPreDate;

  @NonNull
  public final TextView mineTvBackToday;

  @NonNull
  public final TextView mineTvCurDate;

  /**
   * View parameters are in alphabetical order of field name, not layout order. The subclass must
   * pass its bindings slots in exactly this order, and the two ImageViews and two TextViews could
   * be swapped without any compile error.
   */
  protected MineActivityShengliqiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton mineBtnStart, CalendarView mineCldv, ComposeView mineCpvInput,
      HeaderBarView mineHbv, ImageView mineIvNextDate, ImageView mineIvPreDate,
      TextView mineTvBackToday, TextView mineTvCurDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mineBtnStart = mineBtnStart;
    this.mineCldv = mineCldv;
    this.mineCpvInput = mineCpvInput;
    this.mineHbv = mineHbv;
    this.mineIvNextDate = mineIvNextDate;
    this.mineIvPreDate = mineIvPreDate;
    this.mineTvBackToday = mineTvBackToday;
    this.mineTvCurDate = mineTvCurDate;
  }

  @NonNull
  public static MineActivityShengliqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent(), which is null unless the application has set a
    // default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineActivityShengliqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineActivityShengliqiBinding>inflateInternal(inflater, R.layout.mine_activity_shengliqi, root, attachToRoot, component);
  }

  @NonNull
  public static MineActivityShengliqiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineActivityShengliqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach false, the returned root is detached. The caller must set it as
    // content or add it to a container.
    return ViewDataBinding.<MineActivityShengliqiBinding>inflateInternal(inflater, R.layout.mine_activity_shengliqi, null, false, component);
  }

  public static MineActivityShengliqiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivityShengliqiBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This is the inherited three-argument ViewDataBinding.bind, not a recursive call. The cast
    // relies on the runtime mapping this layout id to a subclass of this type.
    return (MineActivityShengliqiBinding)bind(component, view, R.layout.mine_activity_shengliqi);
  }
}
