/*
 * Declares typed references to the eight views with ids in the bind-phone layout, plus the static
 * entry points that produce a binding for it. Each inflate overload funnels into
 * ViewDataBinding.inflateInternal with this layout's resource id, and each bind overload into the
 * lookup by layout id, which hands back the concrete AccountActivityBindPhoneBindingImpl.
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
import com.selberen.library_common.ui.view.CustomContainerLayout;
import com.selberen.library_common.ui.view.CustomEditText;
import com.selberen.module_account.R;

/**
 * Abstract, so this class only stores views; the subclass locates them and tracks pending
 * bindings.
 */
public abstract class AccountActivityBindPhoneBinding extends ViewDataBinding {
    public final CustomButton accountBtnBind;
    public final CustomContainerLayout accountCclOriginPhone;
    public final CustomEditText accountEdtOriginPhone;
    public final CustomEditText accountEdtPhone;
    public final CustomEditText accountEdtVerify;
    public final ImageView accountIvBack;
    public final TextView accountTvSendVerify;
    public final TextView accountTvTitle;

    /**
     * The views arrive already located by the subclass, and localFieldCount is the number of
     * observable fields watched, which the subclass passes as 0.
     */
    protected AccountActivityBindPhoneBinding(Object component, View root, int localFieldCount, CustomButton accountBtnBind, CustomContainerLayout accountCclOriginPhone, CustomEditText accountEdtOriginPhone, CustomEditText accountEdtPhone, CustomEditText accountEdtVerify, ImageView accountIvBack, TextView accountTvSendVerify, TextView accountTvTitle) {
        super(component, root, localFieldCount);
        this.accountBtnBind = accountBtnBind;
        this.accountCclOriginPhone = accountCclOriginPhone;
        this.accountEdtOriginPhone = accountEdtOriginPhone;
        this.accountEdtPhone = accountEdtPhone;
        this.accountEdtVerify = accountEdtVerify;
        this.accountIvBack = accountIvBack;
        this.accountTvSendVerify = accountTvSendVerify;
        this.accountTvTitle = accountTvTitle;
    }

    public static AccountActivityBindPhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the process-wide default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccountActivityBindPhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds because DataBinderMapperImpl builds AccountActivityBindPhoneBindingImpl
        // for this layout id; with attachToRoot false the parent only supplies layout params.
        return (AccountActivityBindPhoneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.account_activity_bind_phone, root, attachToRoot, component);
    }

    public static AccountActivityBindPhoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccountActivityBindPhoneBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent, so the view comes back unattached and the root's own layout
        // attributes from XML are not applied.
        return (AccountActivityBindPhoneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.account_activity_bind_phone, null, false, component);
    }

    public static AccountActivityBindPhoneBinding bind(View view) {
        // For a view that was already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccountActivityBindPhoneBinding bind(View view, Object component) {
        // Goes through the layout-id lookup, so the view's tag must be
        // layout/account_activity_bind_phone_0 or DataBinderMapperImpl throws
        // IllegalArgumentException.
        return (AccountActivityBindPhoneBinding) bind(component, view, R.layout.account_activity_bind_phone);
    }
}
