/*
 * Holds typed references to the views of the unregister layout and creates them either by
 * inflating that layout or by binding a view already inflated from it. A concrete subclass fills
 * the sixteen public fields through the protected constructor, and that is the only place they are
 * set. Each inflate or bind overload without a component argument takes the default component from
 * DataBindingUtil and forwards to the overload that takes one. That overload passes the layout
 * resource to the data binding library, which builds the concrete binding whose fields point into
 * a single view tree.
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
import com.selberen.library_common.ui.view.CustomEditText;
import com.selberen.module_account.R;

/**
 * Data binding for the unregister screen; each field is the view with the matching id in the
 * layout.
 */
public abstract class AccountActivityUnregisterBinding extends ViewDataBinding {
    public final CustomButton accountBtnUnregister;
    public final CustomButton accountBtnUnregisterExplain;
    public final CustomButton accountBtnUnregisterSuccess;
    public final CustomEditText accountEdtPhone;
    public final CustomEditText accountEdtVerify;
    public final ImageView accountIvBack;
    public final LinearLayout accountLlExplain;
    public final LinearLayout accountLlTypeHuawei;
    public final LinearLayout accountLlTypePhone;
    public final LinearLayout accountLlTypeWx;
    public final LinearLayout accountLlUnregisterSuccess;
    public final LinearLayout accountLlVerify;
    public final TextView accountTv2;
    public final TextView accountTvSendVerify;
    public final TextView accountTvTip;
    public final TextView accountTvTitle;

    /**
     * localFieldCount goes straight to ViewDataBinding and sizes its table of observed fields. The
     * parameter order here, not the layout order, fixes which array slot a subclass must pass for
     * each view.
     */
    protected AccountActivityUnregisterBinding(Object component, View root, int localFieldCount, CustomButton accountBtnUnregister, CustomButton accountBtnUnregisterExplain, CustomButton accountBtnUnregisterSuccess, CustomEditText accountEdtPhone, CustomEditText accountEdtVerify, ImageView accountIvBack, LinearLayout accountLlExplain, LinearLayout accountLlTypeHuawei, LinearLayout accountLlTypePhone, LinearLayout accountLlTypeWx, LinearLayout accountLlUnregisterSuccess, LinearLayout accountLlVerify, TextView accountTv2, TextView accountTvSendVerify, TextView accountTvTip, TextView accountTvTitle) {
        super(component, root, localFieldCount);
        this.accountBtnUnregister = accountBtnUnregister;
        this.accountBtnUnregisterExplain = accountBtnUnregisterExplain;
        this.accountBtnUnregisterSuccess = accountBtnUnregisterSuccess;
        this.accountEdtPhone = accountEdtPhone;
        this.accountEdtVerify = accountEdtVerify;
        this.accountIvBack = accountIvBack;
        this.accountLlExplain = accountLlExplain;
        this.accountLlTypeHuawei = accountLlTypeHuawei;
        this.accountLlTypePhone = accountLlTypePhone;
        this.accountLlTypeWx = accountLlTypeWx;
        this.accountLlUnregisterSuccess = accountLlUnregisterSuccess;
        this.accountLlVerify = accountLlVerify;
        this.accountTv2 = accountTv2;
        this.accountTvSendVerify = accountTvSendVerify;
        this.accountTvTip = accountTvTip;
        this.accountTvTitle = accountTvTitle;
    }

    /**
     * When attachToRoot is false, the parent only supplies layout parameters, and the returned
     * root is not added to it.
     */
    public static AccountActivityUnregisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccountActivityUnregisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id tells the library which binding class to construct. The cast holds only if
        // that class extends this one.
        return (AccountActivityUnregisterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.account_activity_unregister, root, attachToRoot, component);
    }

    public static AccountActivityUnregisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccountActivityUnregisterBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and no attaching, the root's XML layout parameters are not resolved
        // against any parent until the caller adds the root somewhere.
        return (AccountActivityUnregisterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.account_activity_unregister, null, false, component);
    }

    /**
     * Used on a view tree that already exists. Its root must still carry the layout tag set when
     * the layout was inflated.
     */
    public static AccountActivityUnregisterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccountActivityUnregisterBinding bind(View view, Object component) {
        // Throws if the view's tag does not match the unregister layout.
        return (AccountActivityUnregisterBinding) bind(component, view, R.layout.account_activity_unregister);
    }
}
