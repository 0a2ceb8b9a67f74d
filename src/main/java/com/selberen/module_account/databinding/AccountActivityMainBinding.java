/*
 * Gives view-binding access to the account_activity_main layout, whose root is a ConstraintLayout
 * and which exposes no child views.
 */
package com.selberen.module_account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selberen.module_account.R;

public final class AccountActivityMainBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private AccountActivityMainBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static AccountActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AccountActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the view afterwards, because inflating with attach true
        // would return the parent instead of the layout root; attachToParent true with a null
        // parent throws.
        View root = inflater.inflate(R.layout.account_activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AccountActivityMainBinding bind(View rootView) {
        // A null view throws NullPointerException naming rootView, and a root that is not a
        // ConstraintLayout fails the cast with ClassCastException.
        if (rootView != null) {
            return new AccountActivityMainBinding((ConstraintLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
