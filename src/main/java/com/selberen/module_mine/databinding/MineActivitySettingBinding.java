/*
 * Declares the data binding type for the mine_activity_setting layout. Its header bar, container,
 * row layouts, two line views, logout button and FrameLayout are exposed as final fields. Every
 * inflate and bind overload routes to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout id, substituting DataBindingUtil.getDefaultComponent() when no component is passed.
 * The runtime builds the concrete subclass, which fills these fields through the protected
 * constructor, so that subclass must match the constructor's parameter order exactly.
 */
package com.selberen.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.library_common.ui.view.CustomContainerLayout;
import com.selberen.library_common.ui.view.HeaderBarView;
import com.selberen.module_mine.R;

public abstract class MineActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final CustomButton mineBtnLogout;

  @NonNull
  public final CustomContainerLayout mineCclSetting;

  @NonNull
  public final FrameLayout mineFrag;

  @NonNull
  public final HeaderBarView mineHbvSetting;

  /**
   * The two line fields are typed as plain View, so callers get only View methods on them without
   * a cast.
   */
  @NonNull
  public final View mineLineBindPhone;

  @NonNull
  public final View mineLineFontsize;

  @NonNull
  public final LinearLayout mineLlBindPhone;

  @NonNull
  public final LinearLayout mineLlFontsize;

  @NonNull
  public final LinearLayout mineLlPrivacyPolicy;

  @NonNull
  public final LinearLayout mineLlUnregisterAccount;

  @NonNull
  public final LinearLayout mineLlUserProtocol;

  /**
   * View parameters come in alphabetical order of field name, not layout order. The subclass reads
   * each one from its own slot in the bindings array, so two swapped arguments of the same type
   * would compile and bind the wrong view.
   */
  protected MineActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton mineBtnLogout, CustomContainerLayout mineCclSetting, FrameLayout mineFrag,
      HeaderBarView mineHbvSetting, View mineLineBindPhone, View mineLineFontsize,
      LinearLayout mineLlBindPhone, LinearLayout mineLlFontsize, LinearLayout mineLlPrivacyPolicy,
      LinearLayout mineLlUnregisterAccount, LinearLayout mineLlUserProtocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mineBtnLogout = mineBtnLogout;
    this.mineCclSetting = mineCclSetting;
    this.mineFrag = mineFrag;
    this.mineHbvSetting = mineHbvSetting;
    this.mineLineBindPhone = mineLineBindPhone;
    this.mineLineFontsize = mineLineFontsize;
    this.mineLlBindPhone = mineLlBindPhone;
    this.mineLlFontsize = mineLlFontsize;
    this.mineLlPrivacyPolicy = mineLlPrivacyPolicy;
    this.mineLlUnregisterAccount = mineLlUnregisterAccount;
    this.mineLlUserProtocol = mineLlUserProtocol;
  }

  @NonNull
  public static MineActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent(), which is null unless the application has set a
    // default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineActivitySettingBinding>inflateInternal(inflater, R.layout.mine_activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static MineActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached. Layout attributes on its top element
    // are not applied as LayoutParams until the caller adds it to a container.
    return ViewDataBinding.<MineActivitySettingBinding>inflateInternal(inflater, R.layout.mine_activity_setting, null, false, component);
  }

  public static MineActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the inherited three-argument ViewDataBinding.bind, not to this method. The cast
    // relies on the runtime mapping this layout id to a subclass of this type.
    return (MineActivitySettingBinding)bind(component, view, R.layout.mine_activity_setting);
  }
}
