/*
 * Declares typed references to the ten id-bearing views of the login layout, among them the phone
 * and code fields, the login button, the checkbox and two image views, together with static
 * factories for the binding. The inflate overloads end in ViewDataBinding.inflateInternal with the
 * login layout id, and the bind overloads in the lookup by layout id; both yield an
 * AccountActivityLoginBindingImpl, which does the view lookup and fills these fields.
 */
package com.selberen.module_account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.library_common.ui.view.CustomCheckBox;
import com.selberen.library_common.ui.view.CustomEditText;
import com.selberen.module_account.R;

/**
 * Abstract holder whose fields are set once in the constructor and never reassigned.
 */
public abstract class AccountActivityLoginBinding extends ViewDataBinding {
    public final CustomButton accountBtnLogin;
    public final CustomCheckBox accountCcb;
    public final CustomEditText accountEdtPhone;
    public final CustomEditText accountEdtVerify;
    public final ImageView accountIvBack;
    public final ImageView accountIvHuaweiLogin;
    public final ImageView accountIvWxlogin;
    public final TextView accountTvLoginTip;
    public final TextView accountTvSendVerify;
    public final TextView accountTvUserPrivacy;

    /**
     * The subclass supplies each view from its bindings array; localFieldCount arrives as 0
     * because no observable fields are watched.
     */
    protected AccountActivityLoginBinding(Object component, View root, int localFieldCount, CustomButton accountBtnLogin, CustomCheckBox accountCcb, CustomEditText accountEdtPhone, CustomEditText accountEdtVerify, ImageView accountIvBack, ImageView accountIvHuaweiLogin, ImageView accountIvWxlogin, TextView accountTvLoginTip, TextView accountTvSendVerify, TextView accountTvUserPrivacy) {
        super(component, root, localFieldCount);
        this.accountBtnLogin = accountBtnLogin;
        this.accountCcb = accountCcb;
        this.accountEdtPhone = accountEdtPhone;
        this.accountEdtVerify = accountEdtVerify;
        this.accountIvBack = accountIvBack;
        this.accountIvHuaweiLogin = accountIvHuaweiLogin;
        this.accountIvWxlogin = accountIvWxlogin;
        this.accountTvLoginTip = accountTvLoginTip;
        this.accountTvSendVerify = accountTvSendVerify;
        this.accountTvUserPrivacy = accountTvUserPrivacy;
    }

    public static AccountActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes along the default component kept by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccountActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Casting is sound because the login layout id maps to AccountActivityLoginBindingImpl in
        // DataBinderMapperImpl; root and attachToRoot go to the inflater unchanged.
        return (AccountActivityLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.account_activity_login, root, attachToRoot, component);
    }

    public static AccountActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccountActivityLoginBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attach false returns the layout root detached, without the XML layout
        // params of its root element.
        return (AccountActivityLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.account_activity_login, null, false, component);
    }

    public static AccountActivityLoginBinding bind(View view) {
        // Used when the login layout was already inflated elsewhere.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccountActivityLoginBinding bind(View view, Object component) {
        // The view must carry the tag layout/account_activity_login_0, otherwise
        // DataBinderMapperImpl throws IllegalArgumentException; an untagged view throws
        // RuntimeException.
        return (AccountActivityLoginBinding) bind(component, view, R.layout.account_activity_login);
    }
}
