/*
 * Typed access to the mine_activity_userinfo layout: public final fields hold eight of its views,
 * set once through the protected constructor. The static inflate and bind factories hand the
 * layout id to the ViewDataBinding runtime, which builds the concrete binding and casts it to this
 * type. Overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.selberen.module_mine.databinding;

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

import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.library_common.ui.view.CustomContainerLayout;
import com.selberen.module_mine.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class MineActivityUserinfoBinding extends ViewDataBinding {
  @NonNull
  public final CustomButton mineBtnLogout;

  @NonNull
  public final CustomContainerLayout mineCclModifyAvatar;

  @NonNull
  public final CircleImageView mineIvAvatar;

  @NonNull
  public final ImageView mineIvVip;

  @NonNull
  public final LinearLayout mineLlModifyNickname;

  @NonNull
  public final LinearLayout mineLlModifyPhone;

  @NonNull
  public final TextView mineTvNickName;

  @NonNull
  public final TextView mineTvPhone;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. The views arrive
   * already located by the concrete class.
   */
  protected MineActivityUserinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton mineBtnLogout, CustomContainerLayout mineCclModifyAvatar,
      CircleImageView mineIvAvatar, ImageView mineIvVip, LinearLayout mineLlModifyNickname,
      LinearLayout mineLlModifyPhone, TextView mineTvNickName, TextView mineTvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mineBtnLogout = mineBtnLogout;
    this.mineCclModifyAvatar = mineCclModifyAvatar;
    this.mineIvAvatar = mineIvAvatar;
    this.mineIvVip = mineIvVip;
    this.mineLlModifyNickname = mineLlModifyNickname;
    this.mineLlModifyPhone = mineLlModifyPhone;
    this.mineTvNickName = mineTvNickName;
    this.mineTvPhone = mineTvPhone;
  }

  @NonNull
  public static MineActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.mine_activity_userinfo under root, attaching it only when attachToRoot is
    // true, and returns the binding created for it.
    return ViewDataBinding.<MineActivityUserinfoBinding>inflateInternal(inflater, R.layout.mine_activity_userinfo, root, attachToRoot, component);
  }

  @NonNull
  public static MineActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers that have no parent ViewGroup, such as an activity setting its content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and no attach, so layout params in the XML root are not resolved
    // against any parent.
    return ViewDataBinding.<MineActivityUserinfoBinding>inflateInternal(inflater, R.layout.mine_activity_userinfo, null, false, component);
  }

  public static MineActivityUserinfoBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivityUserinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime looks up or creates the binding for this view and layout id; the result is cast
    // to this class.
    return (MineActivityUserinfoBinding)bind(component, view, R.layout.mine_activity_userinfo);
  }
}
