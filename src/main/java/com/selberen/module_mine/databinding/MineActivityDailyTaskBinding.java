/*
 * Declares the data binding type for the mine_activity_daily_task layout and exposes its
 * RecyclerView mine_rcv_task. Every inflate and bind overload routes to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. Overloads without a
 * component fill in DataBindingUtil.getDefaultComponent(). The data binding runtime builds the
 * concrete binding, which is then cast to this type, and the subclass supplies the view through
 * the protected constructor.
 */
package com.selberen.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selberen.module_mine.R;

public abstract class MineActivityDailyTaskBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mineRcvTask;

  /**
   * _localFieldCount goes straight to ViewDataBinding and tells it how many observable fields this
   * binding tracks. The subclass in this document passes 0.
   */
  protected MineActivityDailyTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mineRcvTask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mineRcvTask = mineRcvTask;
  }

  @NonNull
  public static MineActivityDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineActivityDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through to the layout inflation, so the returned binding's
    // root is already in root's hierarchy when attachToRoot is true.
    return ViewDataBinding.<MineActivityDailyTaskBinding>inflateInternal(inflater, R.layout.mine_activity_daily_task, root, attachToRoot, component);
  }

  @NonNull
  public static MineActivityDailyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineActivityDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach false, the root comes back detached. Layout attributes on the top
    // element are not turned into LayoutParams until the caller places the root somewhere.
    return ViewDataBinding.<MineActivityDailyTaskBinding>inflateInternal(inflater, R.layout.mine_activity_daily_task, null, false, component);
  }

  public static MineActivityDailyTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivityDailyTaskBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This calls the inherited three-argument ViewDataBinding.bind helper, not this method again.
    // The cast relies on the runtime mapping this layout id to a subclass of this type.
    return (MineActivityDailyTaskBinding)bind(component, view, R.layout.mine_activity_daily_task);
  }
}
