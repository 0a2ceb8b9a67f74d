/*
 * Holds typed references to the nine views of the user info layout and builds them either by
 * inflating that layout or by binding a view inflated from it. A concrete subclass assigns each
 * field once, through the protected constructor. Overloads without a component argument take
 * DataBindingUtil's default component and forward to the ones that take it. Those pass the layout
 * resource to the data binding library, which constructs the matching concrete class.
 */
package com.selberen.module_account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.library_common.ui.view.CustomContainerLayout;
import com.selberen.module_account.R;

/**
 * Data binding for the user info screen; each field is the view with the matching id in the
 * layout.
 */
public abstract class AccountActivityUserinfoBinding extends ViewDataBinding {
    public final CustomButton accountBtnLogout;
    public final CustomContainerLayout accountCclModifyAvatar;
    public final ImageView accountIvAvatar;
    public final ImageView accountIvBack;
    public final ImageView accountIvVip;
    public final LinearLayout accountLlModifyNickname;
    public final LinearLayout accountLlModifyPhone;
    public final TextView accountTvNickName;
    public final TextView accountTvPhone;

    /**
     * Parameter order fixes which mapped slot a subclass passes for each field. For example,
     * accountIvBack is the fourth view argument but is filled from slot 1.
     */
    protected AccountActivityUserinfoBinding(Object component, View root, int localFieldCount, CustomButton accountBtnLogout, CustomContainerLayout accountCclModifyAvatar, ImageView accountIvAvatar, ImageView accountIvBack, ImageView accountIvVip, LinearLayout accountLlModifyNickname, LinearLayout accountLlModifyPhone, TextView accountTvNickName, TextView accountTvPhone) {
        super(component, root, localFieldCount);
        this.accountBtnLogout = accountBtnLogout;
        this.accountCclModifyAvatar = accountCclModifyAvatar;
        this.accountIvAvatar = accountIvAvatar;
        this.accountIvBack = accountIvBack;
        this.accountIvVip = accountIvVip;
        this.accountLlModifyNickname = accountLlModifyNickname;
        this.accountLlModifyPhone = accountLlModifyPhone;
        this.accountTvNickName = accountTvNickName;
        this.accountTvPhone = accountTvPhone;
    }

    /**
     * When attachToRoot is false, the parent only supplies layout parameters and the root is left
     * unattached.
     */
    public static AccountActivityUserinfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccountActivityUserinfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (AccountActivityUserinfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.account_activity_userinfo, root, attachToRoot, component);
    }

    public static AccountActivityUserinfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccountActivityUserinfoBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is given, so the root's XML layout parameters are not resolved until the
        // caller adds it to one.
        return (AccountActivityUserinfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.account_activity_userinfo, null, false, component);
    }

    /**
     * Used on a view tree that already exists. Its root must still carry the layout tag set at
     * inflation.
     */
    public static AccountActivityUserinfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccountActivityUserinfoBinding bind(View view, Object component) {
        // Throws if the view's tag does not match the user info layout.
        return (AccountActivityUserinfoBinding) bind(component, view, R.layout.account_activity_userinfo);
    }
}
